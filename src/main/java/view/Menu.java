package view;

import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.GameCanvas;

import until.Color;

public class Menu {
    private int width;
    private int height;
    private Font ft;
    private int padding=5;
    private String left;
    private String right;
    private String[] options;
    //底栏和菜单项的高度
    private int itemHeight;
    private int menuWidth;
    public boolean isActive=false;
    public int select=0;
    public Menu(GameCanvas canvas,String left,String right,String[] options){
        width=((Displayable)canvas).getWidth();
        height=((Displayable)canvas).getHeight();
        this.left=left;
        this.right=right;
        this.options=options;
        ft=Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_MEDIUM);
        itemHeight=ft.getHeight()+padding*2;
        menuWidth=0;
        for(int i=0;i<options.length;i++){
            menuWidth=Math.max(menuWidth,ft.stringWidth(options[i])+padding*2);
        }
    }
    //画底部软键栏
    public void drawInactiveMenu(GameCanvas canvas,Graphics g){
        g.setFont(ft);
        g.setColor(Color.cmdBarTop);
        g.fillRect(0,height-itemHeight,width,itemHeight/2);
        g.setColor(Color.cmdBarBottom);
        g.fillRect(0,height-itemHeight/2,width,itemHeight-itemHeight/2);
        g.setColor(Color.label);
        g.drawString(left,padding,height-padding,Graphics.BOTTOM|Graphics.LEFT);
        g.drawString(right,width-padding,height-padding,Graphics.BOTTOM|Graphics.RIGHT);
    }
    //在底栏上方弹出菜单，选中项高亮
    public void drawActiveMenu(GameCanvas canvas,Graphics g,int sel){
        drawInactiveMenu(canvas,g);
        int top=height-itemHeight*(options.length+1);
        g.setColor(Color.menuBg);
        g.fillRect(0,top,menuWidth,itemHeight*options.length);
        for(int i=0;i<options.length;i++){
            int y=top+itemHeight*i;
            if(i==sel){
                g.setColor(Color.cmdSelectTop);
                g.fillRect(0,y,menuWidth,itemHeight/2);
                g.setColor(Color.cmdSelectBottom);
                g.fillRect(0,y+itemHeight/2,menuWidth,itemHeight-itemHeight/2);
                g.setColor(Color.selectText);
            }else{
                g.setColor(Color.text);
            }
            g.drawString(options[i],padding,y+padding,Graphics.TOP|Graphics.LEFT);
        }
        g.setColor(Color.menuFrame);
        g.drawRect(0,top,menuWidth,itemHeight*options.length);
    }
    //菜单打开时点中选项返回其序号，点左软键开关菜单，其余返回-1
    public int touchMenu(int x,int y){
        if(y>=height-itemHeight){
            if(x<ft.stringWidth(left)+padding*2){
                isActive=!isActive;
            }
            return -1;
        }
        int top=height-itemHeight*(options.length+1);
        if(isActive&&x<menuWidth&&y>=top){
            isActive=false;
            return (y-top)/itemHeight;
        }
        return -1;
    }
}
