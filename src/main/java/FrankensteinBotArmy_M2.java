import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;
import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.midlet.MIDlet;

/**
 * The MIDlet. The first startApp builds both canvases and shows the menu; every startApp starts
 * the frame thread. Both canvases move on only in paint(), so that thread repaints the current
 * canvas every 50 ms.
 */
public final class FrankensteinBotArmy_M2 extends MIDlet implements Runnable {

    Display display;
    BotArmyCanvas botArmyCanvas;
    MenuCanvas menuCanvas;
    Image loadingImage;
    Image introImage;
    Player introPlayer;
    String country;
    String playerName;
    String playerEmail;
    ScoreForm scoreForm;
    HallOfFameScreen hallOfFameForm;
    CompeteScreen competeForm;
    TopScoreForm topScoreForm;
    private Thread frameThread;

    protected void startApp() {
        if (display == null) {
            display = Display.getDisplay(this);
            try {
                loadingImage = Image.createImage("/loading.png");
                introImage = Image.createImage("/intro.png");
                introPlayer = Manager.createPlayer(getClass().getResourceAsStream("/intro.mid"), "audio/midi");
            } catch (Exception e) {
                System.out.println("Exception caught " + e);
            }
            // MenuCanvas's loading frames fill the images of the BotArmyCanvas, so it comes first.
            botArmyCanvas = new BotArmyCanvas(this);
            menuCanvas = new MenuCanvas(this);
            display.setCurrent(menuCanvas);
        }
        frameThread = new Thread(this);
        frameThread.start();
    }

    public void run() {
        Thread thread = Thread.currentThread();
        while (frameThread == thread) {
            Displayable current = display.getCurrent();
            if (current instanceof Canvas) {
                ((Canvas) current).repaint();
                ((Canvas) current).serviceRepaints();
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
            }
        }
    }

    protected void pauseApp() {
        frameThread = null;
        try {
            introPlayer.stop();
        } catch (Exception e) {
        }
    }

    protected void destroyApp(boolean unconditional) {
        pauseApp();
    }
}
