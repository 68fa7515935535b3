/*
 * Holds one list row's title, subtitle and URL in public fields that the constructor sets.
 */
package view;

public class ListItem {
    public String title;
    public String subtitle;
    public String url;
    public ListItem(String title,String subtitle,String url){
        this.title=title;
        this.subtitle=subtitle;
        this.url=url;
    }
}
