/*
 * Drives the menu canvas through the Emulator helper by pressing keys, running frames and then
 * checking the menu state, item labels, the shown screen or painted pixels. showMenu rebuilds the
 * game and menu fields before each test and puts them on the main screen with item 0 selected and
 * no game started or result shown. The tests cover loading, the close from the intro into the
 * menu, wrapping navigation, each of the six menu items, the about scroll limits and the in-game
 * submenu.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Image;

import org.junit.Before;
import org.junit.Test;

import org.microemu.MIDletBridge;

public class MenuTest {

    private FrankensteinBotArmy_M2 game;
    private MenuCanvas menu;

    /**
     * Resets every field the tests change, so each test starts from the same main-menu state
     * whatever order JUnit runs them in.
     */
    @Before
    public void showMenu() throws Exception {
        game = Emulator.game();
        menu = game.menuCanvas;
        menu.state = "menu";
        menu.selectedIndex = 0;
        game.botArmyCanvas.gameStarted = 0;
        game.botArmyCanvas.resultShown = 0;
        Emulator.show(game, menu);
    }

    @Test
    public void startLoadsEveryImageThenSelectClosesTheIntroIntoTheMenu() throws Exception {
        // The frame thread painted the loading frames: the bar reached 100 and every batch loaded.
        assertTrue((Integer) Emulator.get(menu, "loadProgress") >= 100);
        assertNotNull(menu.backgroundImage);
        assertNotNull(game.botArmyCanvas.imgLauncher);
        assertNotNull(game.botArmyCanvas.imgRobot2Front5);
        assertNotNull(game.introPlayer);

        // The menu releases the intro image once shown; a start has it.
        game.introImage = Image.createImage("/intro.png");
        // The frame counts set the timing: the state is still intro four frames after FIRE and
        // becomes menu on the fifth, so any change to the closing speed breaks these counts.
        menu.state = "intro";
        Emulator.frames(menu, 3);
        Emulator.press(menu, Emulator.FIRE);
        Emulator.frames(menu, 4);
        assertEquals("intro", menu.state);
        Emulator.frames(menu, 1);
        assertEquals("menu", menu.state);
        // The squares shrink back on the menu.
        Emulator.frames(menu, 6);
        // Reading transitionWidth by name only works while the canvas keeps a field of that name.
        assertEquals(0, Emulator.get(menu, "transitionWidth"));
    }

    @Test
    public void poundJumpsToTheMenuFromAnyMenuScreen() {
        // From the about screen, POUND returns straight to the main menu.
        menu.state = "about";
        Emulator.press(menu, Emulator.POUND);
        assertEquals("menu", menu.state);
        // Loading goes on until every image is loaded.
        menu.state = "loading";
        Emulator.press(menu, Emulator.POUND);
        assertEquals("loading", menu.state);
    }

    @Test
    public void upAndDownWrapAndTheFirstItemFollowsTheGame() throws Exception {
        // Six items are indexed 0 to 5, so UP from 0 wraps to 5 (exit) and DOWN from 5 wraps back
        // to 0.
        Emulator.press(menu, Emulator.UP);
        assertEquals(5, menu.selectedIndex);
        Emulator.press(menu, Emulator.DOWN);
        assertEquals(0, menu.selectedIndex);

        // The array is changed in place, so these checks pass only if a frame rewrites items[0]
        // from the flags: both 0 give Start Game, gameStarted 1 gives Continue, and resultShown 1
        // with gameStarted 1 gives Play Again.
        String[] items = (String[]) Emulator.get(menu, "menuItems");
        items[0] = "Start Game";
        Emulator.frames(menu, 1);
        assertEquals("Start Game", items[0]);
        game.botArmyCanvas.gameStarted = 1;
        Emulator.frames(menu, 1);
        assertEquals("Continue", items[0]);
        game.botArmyCanvas.resultShown = 1;
        Emulator.frames(menu, 1);
        assertEquals("Play Again", items[0]);
    }

    @Test
    public void startGameContinuesAndPlayAgainResetsFirst() throws Exception {
        // With resultShown 0, FIRE on item 0 only switches to the battle canvas and keeps score
        // 300. With resultShown 1, it resets level to 1, score to 0, robotStep to 2, scene to 0
        // and introPage to 2 before showing it.
        BotArmyCanvas canvas = game.botArmyCanvas;
        canvas.level = 4;
        canvas.playerScore = 300;
        canvas.robotStep = 4;
        Emulator.press(menu, Emulator.FIRE);
        assertSame(canvas, Emulator.shown(game, canvas));
        assertEquals(300, canvas.playerScore);

        Emulator.show(game, menu);
        canvas.resultShown = 1;
        Emulator.press(menu, Emulator.FIRE);
        assertSame(canvas, Emulator.shown(game, canvas));
        assertEquals(1, canvas.level);
        assertEquals(0, canvas.playerScore);
        assertEquals(2, canvas.robotStep);
        assertEquals(0, canvas.currentScene);
        assertEquals(2, canvas.introPage);
    }

    @Test
    public void instructionsTopScoreAndAboutOpenFromTheMenu() {
        // The two arrays run in parallel, item index to expected state. Items 0, 2 and 5 (start,
        // sound, exit) are checked in their own tests.
        int[] items = {1, 3, 4};
        String[] states = {"instruction", "topscore", "about"};
        for (int i = 0; i < items.length; i++) {
            menu.state = "menu";
            menu.selectedIndex = items[i];
            Emulator.press(menu, Emulator.FIRE);
            assertEquals(states[i], menu.state);
            Emulator.frames(menu, 2);
            // Only the instruction screen gets a pixel check, on a 176 by 204 image painted off
            // screen.
            if (i == 0) {
                // The last instruction line, y 174 to 186, is drawn in TextPainter's white.
                Image image = Image.createImage(176, 204);
                menu.paint(image.getGraphics());
                assertTrue(whiteIn(image, 60, 174, 56, 12));
            }
        }
    }

    /**
     * Reads the region row by row, using width as the scan length. Masking with 0xffffff drops
     * alpha, so any pixel with full red, green and blue counts. Returns at the first match, and
     * returns false if no pixel matches or the region is empty.
     */
    private static boolean whiteIn(Image image, int x, int y, int width, int height) {
        int[] pixels = new int[width * height];
        image.getRGB(pixels, 0, width, x, y, width, height);
        for (int pixel : pixels) {
            if ((pixel & 0xffffff) == 0xffffff) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void soundTogglesItsLabelAndTheIntroMusic() throws Exception {
        // Item 2 is taken to start as Sound(on): the first FIRE turns both the label and soundOn
        // off, and the second turns them back on.
        String[] items = (String[]) Emulator.get(menu, "menuItems");
        menu.selectedIndex = 2;
        Emulator.press(menu, Emulator.FIRE);
        assertEquals("Sound(off)", items[2]);
        assertFalse(game.botArmyCanvas.soundOn);
        Emulator.press(menu, Emulator.FIRE);
        assertEquals("Sound(on)", items[2]);
        assertTrue(game.botArmyCanvas.soundOn);
    }

    @Test
    public void topScoreShowsTheStoredTableAfterARestart() {
        // The store keeps six entries. Replacing the in-memory table afterwards shows that
        // entering topscore reads the store again: after one frame, entry 0 is ann and entry 4 is
        // ed with 10.
        RecordStorage.saveScores(new String[] {"ann", "bob", "cy", "di", "ed", "fay"}, new int[] {50, 40, 30, 20, 10, 5});
        // A restart starts from the built-in table; the screen reads the store again.
        RecordStorage.playerNames = new String[] {"A", "B", "C", "D", "E", "F"};
        RecordStorage.playerScores = new int[6];
        menu.state = "topscore";
        Emulator.frames(menu, 1);
        assertEquals("ann", RecordStorage.playerNames[0]);
        assertEquals(10, RecordStorage.playerScores[4]);
    }

    @Test
    public void aboutScrollsWithinItsLimits() throws Exception {
        menu.state = "about";
        // Forty held frames are enough to reach each limit, so the asserts check the clamps (-145
        // at the bottom, 0 at the top) rather than the scroll speed.
        menu.keyPressed(Emulator.DOWN);
        Emulator.frames(menu, 40);
        menu.keyReleased(Emulator.DOWN);
        assertEquals(-145, Emulator.get(menu, "scrollOffset"));
        menu.keyPressed(Emulator.UP);
        Emulator.frames(menu, 40);
        menu.keyReleased(Emulator.UP);
        assertEquals(0, Emulator.get(menu, "scrollOffset"));
    }

    @Test
    public void starInTheGameOpensTheSubmenu() throws Exception {
        // In the submenu, item 0 resumes the same battle canvas untouched. Item 1 (one DOWN)
        // restarts, resetting level, score, scene and introPage as Play Again does. Item 2 (two
        // DOWNs) leaves for the main menu.
        BotArmyCanvas canvas = Emulator.battle();
        Emulator.press(canvas, Emulator.STAR);
        assertSame(menu, Emulator.shown(game, menu));
        assertEquals("submenu", menu.state);

        Emulator.press(menu, Emulator.FIRE);
        assertSame(canvas, Emulator.shown(game, canvas));

        canvas.level = 3;
        canvas.playerScore = 70;
        Emulator.press(canvas, Emulator.STAR);
        Emulator.press(menu, Emulator.DOWN, Emulator.FIRE);
        assertSame(canvas, Emulator.shown(game, canvas));
        assertEquals(1, canvas.level);
        assertEquals(0, canvas.playerScore);
        assertEquals(0, canvas.currentScene);
        assertEquals(2, canvas.introPage);

        Emulator.press(canvas, Emulator.STAR);
        Emulator.press(menu, Emulator.DOWN, Emulator.DOWN, Emulator.FIRE);
        assertEquals("menu", menu.state);
    }

    @Test
    public void exitEndsTheMidlet() throws Exception {
        // Index 5 is exit. The test passes once the MIDlet bridge no longer reports this game as
        // the current MIDlet.
        menu.selectedIndex = 5;
        Emulator.press(menu, Emulator.FIRE);
        assertNotSame(game, MIDletBridge.getCurrentMIDlet());
    }
}
