/*
 * Checks that AddItem puts each new row at index 0 and moves earlier rows down, that GetItem gives
 * null at or past length, and that ClearAll empties the list. It builds its own ListView on the
 * shared screen.
 */
package view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import unnamed.Phone;

public class ListViewTest {
    @Test
    public void newItemGoesFirstAndNothingIsReturnedAtOrPastLength() throws Exception {
        ListView list = new ListView(Phone.screen());
        list.AddItem("a", "sa", "ua");
        list.AddItem("b", "sb", "ub");
        assertEquals(2, list.length);
        assertEquals("b", list.GetItem(0).title);
        assertEquals("a", list.GetItem(1).title);
        assertEquals("sa", list.GetItem(1).subtitle);
        assertEquals("ua", list.GetItem(1).url);
        assertNull(list.GetItem(2));
        list.ClearAll();
        assertNull(list.GetItem(0));
    }
}
