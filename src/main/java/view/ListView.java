/*
 * Holds a list of title, subtitle and url entries and draws them as two-line rows on a game
 * canvas, with one selected row highlighted. AddItem prepends entries by rebuilding the array,
 * ClearAll resets the count, and DrawList derives the row height from the font and shifts every
 * row up when the selected row would pass the screen bottom.
 */
package view;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.GameCanvas;

import until.Color;

public class ListView {
    private int width;
    private int height;
    private Font ft;
    private int padding;
    public int itemHeight;
    public ListItem[] listData;
    public int length=0;
    public int select=0;
    /**
     * Screen size is read only once here, so DrawList keeps using these values even if the canvas
     * size changes later.
     */
    public ListView(GameCanvas canvas){
        width=canvas.getWidth();
        height=canvas.getHeight();
        listData=new ListItem[1];
    }
    /**
     * Only the counters are reset and the old array is kept; GetItem then returns null for every
     * index until AddItem rebuilds the list.
     */
    public void ClearAll(){
        select=0;
        length=0;
    }
    public ListItem GetItem(int index){
        if(index<length){
            return listData[index];
        }
        return null;
    }
    //新项插入到列表最前面
    public void AddItem(String title,String subtitle,String url){
        int i;
        // Every slot first gets the new values, then slots 1..length take the old entries' field
        // values, so slot 0 holds the new item; adding C to [A,B] gives [C,A,B].
        ListItem[] newList=new ListItem[length+1];
        for(i=0;i<length+1;i++){
            newList[i]=new ListItem(title,subtitle,url);
        }
        for(i=0;i<length;i++){
            newList[i+1].title=listData[i].title;
            newList[i+1].subtitle=listData[i].subtitle;
            newList[i+1].url=listData[i].url;
        }
        listData=newList;
        length++;
    }
    public void DrawList(Graphics g,int sel){
        padding=5;
        ft=Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_MEDIUM);
        g.setFont(ft);
        int fh=ft.getHeight();
        // Two text lines plus padding above, between and below them, so fh=10 gives 35.
        itemHeight=fh*2+3*padding;
        for(int i=0;i<length;i++){
            //选中项超出屏幕底部时整体上移
            int offset=0;
            // Bottom of the selected item's subtitle. For example, fh=10 and padding=5 give
            // itemHeight=35; with sel=5 this is 175+20+10=205, and if height=180 then
            // offset=180-205-35=-60, so every row is drawn 60 pixels higher.
            int sh=itemHeight*sel+fh*2+padding*2;
            if(sh>height){
                offset=height-sh-itemHeight;
            }
            if(i!=sel){
                //画标题
                g.setColor(Color.text);
                g.drawString(listData[i].title,padding,itemHeight*i+padding+offset,Graphics.TOP|Graphics.LEFT);
                //画副标题
                g.setColor(Color.GREY);
                g.drawString(listData[i].subtitle,padding,itemHeight*i+fh+padding*2+offset,Graphics.TOP|Graphics.LEFT);
            }else{
                // The selected row gets a full-width background, and its title is drawn in the
                // strong color instead of the normal text color.
                g.setColor(Color.selectBg);
                g.fillRect(0,itemHeight*i+offset,width,itemHeight);
                g.setColor(Color.strong);
                g.drawString(listData[i].title,padding,itemHeight*i+padding+offset,Graphics.TOP|Graphics.LEFT);
                g.setColor(Color.GREY);
                g.drawString(listData[i].subtitle,padding,itemHeight*i+fh+padding*2+offset,Graphics.TOP|Graphics.LEFT);
            }
        }
    }
}
