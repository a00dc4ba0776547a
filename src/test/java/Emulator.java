import java.io.FileWriter;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.ServerSocket;
import java.util.Random;
import java.util.Vector;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Starts the game once in MicroEmulator's headless mode, as the README's test command does, with
 * a JAD whose score server is a free loopback port. Once the frame thread has loaded everything,
 * the MIDlet is paused, so the tests step the canvases frame by frame themselves.
 */
final class Emulator {

    static final int UP = 50, DOWN = 56, LEFT = 52, RIGHT = 54, FIRE = 53, STAR = 42, POUND = 35;
    static int scorePort;

    static FrankensteinBotArmy_M2 game() throws Exception {
        if (!(MIDletBridge.getCurrentMIDlet() instanceof FrankensteinBotArmy_M2)) {
            try (ServerSocket socket = new ServerSocket(0)) {
                scorePort = socket.getLocalPort();
            }
            try (FileWriter jad = new FileWriter("target/test-game.jad")) {
                jad.write("MIDlet-1: Game, , FrankensteinBotArmy_M2\nMIDlet-Name: Game\nMIDlet-Vendor: Game\n"
                        + "MIDlet-Version: 1.0\nScore-Server-URL: http://localhost:" + scorePort + "/scores\n");
            }
            Headless.main(new String[] {"--appclassloader", "system", "FrankensteinBotArmy_M2",
                "--propertiesjad", "target/test-game.jad"});
            FrankensteinBotArmy_M2 game = (FrankensteinBotArmy_M2) MIDletBridge.getCurrentMIDlet();
            waitFor(() -> game.menuCanvas != null && game.menuCanvas.state.equals("intro"));
            game.pauseApp();
            Thread.sleep(200);
        }
        return (FrankensteinBotArmy_M2) MIDletBridge.getCurrentMIDlet();
    }

    /** A new level 1 battle with no enemy bot coming, the launcher still to rise. */
    static BotArmyCanvas battle() throws Exception {
        FrankensteinBotArmy_M2 game = game();
        BotArmyCanvas canvas = game.botArmyCanvas;
        show(game, canvas);
        canvas.resetLevel();
        canvas.currentScene = 1;
        canvas.introPage = 0;
        canvas.level = 1;
        canvas.robotStep = 2;
        canvas.robotDelay = 10;
        canvas.monsterStep = 2;
        canvas.monsterDelay = 10;
        canvas.playerScore = 0;
        canvas.spawnPending = false;
        canvas.monsterSlotFree0 = 0;
        canvas.monsterSlotFree1 = 0;
        canvas.monsterSlotFree2 = 0;
        set(canvas, "paused", false);
        // Seeded rolls; the launcher's first rise places no items, and none is left on the grid.
        set(canvas, "robotRandom", new Random(1));
        set(canvas, "monsterRandom", new Random(2));
        set(canvas, "launchCount", 1);
        canvas.nitroColumn = -5;
        canvas.nitroRow = -5;
        canvas.powerX = -150;
        canvas.powerY = -150;
        canvas.bombX = -480;
        canvas.bombY = -480;
        return canvas;
    }

    static void frames(MenuCanvas canvas, int count) {
        Graphics g = Image.createImage(176, 204).getGraphics();
        for (int i = 0; i < count; i++) {
            canvas.paint(g);
        }
    }

    static void frames(BotArmyCanvas canvas, int count) {
        Graphics g = Image.createImage(176, 204).getGraphics();
        for (int i = 0; i < count; i++) {
            canvas.paint(g);
        }
    }

    /** Puts a player's bot of the type in the slot, at x 20 * column and y posY (row (posY + 6) / 20). */
    static Robot robot(BotArmyCanvas canvas, int slot, int type, int column, int posY) throws Exception {
        Robot robot = new Robot(column * 20, posY, column, (posY + 6) / 20, 0, 0, type, 0, 2, 10,
                false, false, false, false, canvas);
        ((Robot[]) get(canvas, "robot"))[slot] = robot;
        canvas.robotActive[slot] = 1;
        set(canvas, "robotSlotFree" + slot, 0);
        return robot;
    }

    /** Puts a walking enemy bot of the type in the slot, at x 20 * column and y posY. */
    static Vehicle monster(BotArmyCanvas canvas, int slot, int type, int column, int posY) throws Exception {
        Vehicle monster = new Vehicle(column * 20, posY, column, (posY - 34) / 20 + 1, 0, 0, type, 1, 2, 10,
                false, false, false, canvas);
        canvas.monster[slot] = monster;
        set(canvas, "monsterActive" + slot, 1);
        set(canvas, "monsterSlotFree" + slot, 0);
        return monster;
    }

    static void press(MenuCanvas canvas, int... keys) {
        for (int key : keys) {
            canvas.keyPressed(key);
            canvas.keyReleased(key);
        }
    }

    static void press(BotArmyCanvas canvas, int... keys) {
        for (int key : keys) {
            canvas.keyPressed(key);
            canvas.keyReleased(key);
        }
    }

    static Object get(Object target, String name) throws Exception {
        return field(target, name).get(target);
    }

    static void set(Object target, String name, Object value) throws Exception {
        field(target, name).set(target, value);
    }

    private static Field field(Object target, String name) throws Exception {
        for (Class<?> type = target.getClass(); type != null; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        throw new NoSuchFieldException(name);
    }

    /** The commands a form or canvas shows, as the emulator keeps them. */
    @SuppressWarnings("unchecked")
    static Vector<Command> commands(Displayable displayable) throws Exception {
        Method method = Displayable.class.getDeclaredMethod("getCommands");
        method.setAccessible(true);
        return (Vector<Command>) method.invoke(displayable);
    }

    /** Shows the canvas; the emulator paints it once as it is shown, and the tests' frames come after. */
    static void show(FrankensteinBotArmy_M2 game, Displayable canvas) throws InterruptedException {
        game.display.setCurrent(canvas);
        shown(game, canvas);
        Thread.sleep(100);
    }

    /** What the display shows once it has taken expected, or after ten seconds. */
    static Displayable shown(FrankensteinBotArmy_M2 game, Displayable expected) throws InterruptedException {
        waitFor(() -> game.display.getCurrent() == expected);
        return game.display.getCurrent();
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
        }
    }
}
