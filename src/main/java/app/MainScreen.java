/*
 * Shows a paged list of games fetched as JSON from the server and lets the user open one through
 * the platform. A DownloadManager requests json.php with count=10 and a start offset derived from
 * page; downloadCompleted, running on the download thread, rebuilds the ListView, and
 * downloadStatus feeds the progress bar. A Timer repaints everything every 200 ms into the shared
 * off-screen graphics. Keys and touches move the menu or list selection, or go through MenuAction.
 * SetMidlet must run before MenuAction or opening an item, since both use mid.
 */
package app;

import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.midlet.MIDlet;

import org.json.me.JSONException;
import org.json.me.JSONObject;

import unnamed.DownloadListener;
import unnamed.DownloadManager;

import until.Color;
import until.KeyID;

import view.ListItem;
import view.ListView;
import view.Menu;

public class MainScreen extends GameCanvas implements DownloadListener {
	static final String[] menuOptions = {"1.上一页","2.下一页","3.刷新页面","4.帮助/关于","5.退出程序"};
	
	static int menuIdx = 0;
	// 服务器地址，可用系统属性 server 指定
	static final String server = System.getProperty("server") != null ? System.getProperty("server") : "http://203.0.113.10/java/";
	
	public Menu menu;
	public ListView list;
	
	// 定义字体
	private Font ft;
	private int width;
	private int height;
	private DownloadManager javaList;
	public int page = 1;
	// 进度
	private int percent = 0;
	private Graphics graphics;

	
	public static MIDlet mid;

	public MainScreen(boolean isPop) {
		super(isPop);
		
		setFullScreenMode(true);
		
		javaList = new DownloadManager();
		javaList.addListener(this);
		
		ft = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD,
				Font.SIZE_LARGE);
		width = this.getWidth();
		height = this.getHeight();
		graphics = getGraphics();
		menuIdx = 0;
		menu = new Menu(this,"菜单","",menuOptions);
		list = new ListView(this);
		// Empty row shown until the first successful download replaces the list.
		list.AddItem("","","");
		javaList
				.download(server+"json.php?count=10&start=1");

		TimerTask myTask = new TimerTask() {
			public void run() {
				drawScreen();
			}
		};
		Timer myTimer;
		myTimer = new Timer();
		// Repaints on the timer thread after 1 s, then every 200 ms, independently of key events.
		myTimer.schedule(myTask, 1000, 200);

	}
	
	public void SetMidlet(MIDlet mmid) {
		this.mid = mmid;
	}
	
	/**
	 * Painting order matters: background, then list, then the menu over it, then progress bar and
	 * page label on top; only flushGraphics makes the frame visible.
	 */
	public void drawScreen() {
		clearScreen();
        list.DrawList(graphics,list.select);
        if(menu.isActive){
          menu.drawActiveMenu(this, graphics,menu.select);
        }else{
          menu.drawInactiveMenu(this, graphics);
        }
        graphics.setColor(Color.strong);
        // Bar width scales with percent, e.g. 50 on a 240-pixel screen gives 50*240/100 = 120
        // pixels, 2 pixels tall.
        graphics.fillRect(0, 0, percent * width / 100, 2);
        graphics.drawString("第" + String.valueOf(page) + "页", width / 2, height-5, Graphics.BOTTOM | Graphics.HCENTER);
        flushGraphics();
	}

	/**
	 * 清屏，每次重画前使用
	 */
	public void clearScreen() {
		graphics.setColor(255,255,255);
		graphics.fillRect(0, 0, width, height);
	}

	protected void keyPressed(int keyCode) {

		// The soft-key test uses the raw key code because getGameAction replaces keyCode just
		// below.
		if(menu.isActive){
			// 左软键
			if(keyCode == KeyID.SOFT_LEFT){
				menu.isActive = false;
			}

			keyCode = getGameAction(keyCode);
			switch (keyCode) {
			case UP:
				// UP on the first option wraps to the last, and DOWN on the last wraps to the
				// first.
				if(menu.select == 0){
					menu.select = menuOptions.length-1;
				}else{
					menu.select-- ;
					if(menu.select < 0){
					  menu.select = 0;
					}
				}

				break;
			case DOWN:
				if(menu.select == menuOptions.length - 1){
					menu.select = 0;
				}else{
					menu.select++;
					if(menu.select >= menuOptions.length){
						menu.select = menuOptions.length -1;
					}
				}
				break;
			case FIRE:
				menu.isActive = false;
				MenuAction(menu.select);
				break;
			}
		}else{
			// 左软键
			if(keyCode == KeyID.SOFT_LEFT){
				menu.isActive = true;
			}
			keyCode = getGameAction(keyCode);
			switch (keyCode) {
			// Without the menu open, LEFT and RIGHT act as previous and next page.
			case LEFT:
				MenuAction(0);
				break;
			case RIGHT:
				MenuAction(1);
				break;
			case UP:
				if(list.select > 0)
				 list.select--;
				break;
			case DOWN:
				if(list.select < list.length -1)
				list.select++;
				break;
			case FIRE:
				ListItem item = list.GetItem(list.select);
				if (item != null) {
					// item.url is the JSON path minus its first 8 characters, requested under
					// games/ on the server; a missing handler only prints the stack trace.
					String url = server+"games/"+item.url;
					try {
						mid.platformRequest(url);
						System.out.println(server+item.subtitle);
              		} catch (ConnectionNotFoundException e) {
						e.printStackTrace();
					}
            	}
				break;
			}
		}

	}
	
	/**
	 * Touch only reaches the menu; a negative id means no entry was hit.
	 */
	protected void pointerPressed(int x,int y){
		int id = menu.touchMenu(x,y);
		if(id>=0){
			MenuAction(id);
		}
	}

	/**
	 * Actions 0 to 4 are previous page, next page, reload, help and exit, matching menuOptions;
	 * each request asks for 10 items from start (page-1)*10+1, e.g. page 3 starts at 21.
	 */
	public void MenuAction(int action){
		if (action == 2) {
			javaList.download(server+"json.php?count=10&start="+String.valueOf((page-1)*10+1));
		} else if (action == 3) {
			Display.getDisplay(mid).setCurrent(new Alert("帮助/关于", "左软键：菜单\n左/右：翻页\n上/下：选择\n确定：下载游戏", null, null), this);
		} else if (action == 4) {
			mid.notifyDestroyed();
		} else if (action == 0) {
			if (page > 1) {
				page--;
			}else {
				Display.getDisplay(mid).setCurrent(new Alert("已到第一页"), this);
			}
			
			javaList.download(server+"json.php?count=10&start="+String.valueOf((page-1)*10+1));
		}else if(action == 1){
			// The page advances only when the current one holds at least 10 items; with 7, the
			// same page is fetched again.
			if(list.length >= 10){
				page++;
			}
			javaList.download(server+"json.php?count=10&start="+String.valueOf((page-1)*10+1));
		}
	}
	
	/**
	 * Runs on the download thread. The response must be an object keyed "1" to "n", each entry
	 * holding name, vender, version, desc and path strings; an empty object or early parse failure
	 * leaves the old list, while a JSONException midway keeps the items added so far.
	 */
	public void downloadCompleted(byte[] data) {
		String json = new String(data);
		System.out.println(json);

		try {
			JSONObject jsonObj = new JSONObject(json);
			if (jsonObj.length() > 0)
			{
				list.ClearAll();
              for(int i = 1;i<=jsonObj.length();i++){
                JSONObject game = jsonObj.getJSONObject(String.valueOf(i));
                String subtitle = game.getString("vender")+"|"+game.getString("version")+"|"+game.getString("desc");
                list.AddItem(game.getString("name"),subtitle,game.getString("path").substring(8));
              }
            return;
          }
        }catch (JSONException e) {
          e.printStackTrace();
        }
	}

	/**
	 * 因为异步操作，因此此函数在非UI线程执行，不要执行与画面操作
	 */
	public void downloadError(Exception e) {
		e.printStackTrace();
	}

	/**
	 * 更新下载进度，仅做提供信息，不建议在此绘图
	 */
	public void downloadStatus(int percent) {
		// Stored only; drawScreen reads it on the next timer tick.
		this.percent = percent;
	}

	
}
