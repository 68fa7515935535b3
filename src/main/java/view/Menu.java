/*
 * Draws a soft-key bar along the bottom of a canvas, with a left and a right label, and, when
 * open, a popup of options stacked just above that bar, then maps touches onto it. The constructor
 * measures everything once from the canvas size and a bold medium font, so the layout does not
 * follow later size changes. drawActiveMenu repaints the bar before laying the popup over it.
 * touchMenu is what opens and closes the menu through isActive, and it returns the index of a
 * picked option.
 */
package view;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.GameCanvas;

import until.Color;

public class Menu {
    private int width;
    private int height;
    private Font ft;
    /**
     * Padding goes on both sides of each text, so a row is the font height plus 10; a font 16 high
     * gives itemHeight 26.
     */
    private int padding=5;
    private String left;
    private String right;
    private String[] options;
    //底栏和菜单项的高度
    private int itemHeight;
    /**
     * The widest option plus padding on both sides; it stays 0 when options is empty.
     */
    private int menuWidth;
    //弹出菜单的顶端
    private int menuTop;
    /**
     * In this class only touchMenu changes it: a touch on the left label flips it, and picking an
     * option clears it.
     */
    public boolean isActive=false;
    public int select=0;
    public Menu(GameCanvas canvas,String left,String right,String[] options){
        width=canvas.getWidth();
        height=canvas.getHeight();
        this.left=left;
        this.right=right;
        this.options=options;
        ft=Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_MEDIUM);
        itemHeight=ft.getHeight()+padding*2;
        menuWidth=0;
        for(int i=0;i<options.length;i++){
            menuWidth=Math.max(menuWidth,ft.stringWidth(options[i])+padding*2);
        }
        // One row for each option plus one for the bar: with height 320, itemHeight 26 and three
        // options, menuTop is 320-104=216, so the options fill 216..294 and the bar fills
        // 294..320.
        menuTop=height-itemHeight*(options.length+1);
    }
    //画底部软键栏
    public void drawInactiveMenu(GameCanvas canvas,Graphics g){
        g.setFont(ft);
        fillTwoTone(g,Color.cmdBarTop,Color.cmdBarBottom,height-itemHeight,width);
        g.setColor(Color.label);
        g.drawString(left,padding,height-padding,Graphics.BOTTOM|Graphics.LEFT);
        g.drawString(right,width-padding,height-padding,Graphics.BOTTOM|Graphics.RIGHT);
    }
    //在底栏上方弹出菜单，选中项高亮
    public void drawActiveMenu(GameCanvas canvas,Graphics g,int sel){
        // The popup sits directly above the bar, so the bar is drawn first and stays visible under
        // an open menu.
        drawInactiveMenu(canvas,g);
        g.setColor(Color.menuBg);
        // The whole popup gets the menu background first, and the selected row is then painted
        // over it; a sel outside 0..length-1 highlights no row.
        g.fillRect(0,menuTop,menuWidth,itemHeight*options.length);
        for(int i=0;i<options.length;i++){
            int y=menuTop+itemHeight*i;
            if(i==sel){
                fillTwoTone(g,Color.cmdSelectTop,Color.cmdSelectBottom,y,menuWidth);
                g.setColor(Color.selectText);
            }else{
                g.setColor(Color.text);
            }
            g.drawString(options[i],padding,y+padding,Graphics.TOP|Graphics.LEFT);
        }
        g.setColor(Color.menuFrame);
        g.drawRect(0,menuTop,menuWidth,itemHeight*options.length);
    }
    //上半用top色、下半用bottom色填充一行
    private void fillTwoTone(Graphics g,int top,int bottom,int y,int w){
        g.setColor(top);
        // The second height is itemHeight minus the first half, so an odd height still fills the
        // row: 27 splits into 13 and 14.
        g.fillRect(0,y,w,itemHeight/2);
        g.setColor(bottom);
        g.fillRect(0,y+itemHeight/2,w,itemHeight-itemHeight/2);
    }
    //菜单打开时点中选项返回其序号，点左软键开关菜单，其余返回-1
    public int touchMenu(int x,int y){
        // The bar is tested first, so a touch on it never picks an option, and touches on the bar
        // away from the left label do nothing.
        if(y>=height-itemHeight){
            // Only the left label's text width plus both paddings counts: a label 40 wide toggles
            // for x below 50.
            if(x<ft.stringWidth(left)+padding*2){
                isActive=!isActive;
            }
            return -1;
        }
        // Touches to the right of the popup or above it return -1 and leave the menu open. The row
        // is the offset divided by itemHeight: a y of menuTop+29 with itemHeight 26 gives 1.
        // Because the bar case already returned, the index stays below options.length.
        if(isActive&&x<menuWidth&&y>=menuTop){
            isActive=false;
            return (y-menuTop)/itemHeight;
        }
        return -1;
    }
}
