/*
 * Drives BotArmyCanvas through the shared headless Emulator: each test resets a level 1 battle,
 * then paints frames, presses keys, and reads or writes private canvas fields by reflection to
 * check launching, pausing, wall scrolling, block breaking and the win and loss paths. The MIDlet
 * is started once and paused, so frames advance only when a test paints them.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

public class BattleTest {

    private BotArmyCanvas canvas;

    private int value(String field) throws Exception {
        return (Integer) Emulator.get(canvas, field);
    }

    /**
     * Paints one frame at a time, up to 400, until the field reaches expected, then asserts it; a
     * value never reached fails with the field's name as the message.
     */
    private void frameUntil(String field, int expected) throws Exception {
        for (int i = 0; i < 400 && value(field) != expected; i++) {
            Emulator.frames(canvas, 1);
        }
        assertEquals(field, expected, value(field));
    }

    /**
     * Zeroes whole alive arrays, so the tests can knock out wall rows without playing through
     * them.
     */
    private void clear(String... rows) throws Exception {
        for (String row : rows) {
            Arrays.fill((int[]) Emulator.get(canvas, row), 0);
        }
    }

    @Test
    public void introPagesScrollThenFireStepsThroughThemIntoTheBattle() throws Exception {
        canvas = Emulator.battle();
        canvas.currentScene = 0;
        canvas.introPage = 1;
        // Scrolling follows the held key: 30 frames with DOWN held reach -120, and 30 frames with
        // UP bring the offset back to 0.
        canvas.keyPressed(Emulator.DOWN);
        Emulator.frames(canvas, 30);
        canvas.keyReleased(Emulator.DOWN);
        assertEquals(-120, value("storyScrollOffset"));
        canvas.keyPressed(Emulator.UP);
        Emulator.frames(canvas, 30);
        canvas.keyReleased(Emulator.UP);
        assertEquals(0, value("storyScrollOffset"));

        // Each FIRE from pages 1 to 3 turns one page; FIRE on page 4 ends the intro and starts
        // scene 1.
        for (int page = 2; page <= 4; page++) {
            Emulator.press(canvas, Emulator.FIRE);
            assertEquals(page, canvas.introPage);
            Emulator.frames(canvas, 60);
        }
        Emulator.press(canvas, Emulator.FIRE);
        assertEquals(0, canvas.introPage);
        assertEquals(1, canvas.currentScene);
    }

    @Test
    public void theLauncherSlidesOneColumnAtATimeWithinTheGridAndLaunchesItsBot() throws Exception {
        canvas = Emulator.battle();
        canvas.botTypeChosen = true;
        Emulator.set(canvas, "botType", 1);
        Emulator.frames(canvas, 1);
        // Before the launcher has risen, LEFT and FIRE are ignored and leave input unlocked; that
        // first frame plus 19 more make it ready.
        Emulator.press(canvas, Emulator.LEFT, Emulator.FIRE);
        assertFalse(canvas.inputLocked);
        Emulator.frames(canvas, 19);
        assertTrue(canvas.launcherReady);

        Emulator.press(canvas, Emulator.LEFT);
        Emulator.frames(canvas, 4);
        assertEquals(3, canvas.launchColumn);
        Emulator.press(canvas, Emulator.RIGHT);
        Emulator.frames(canvas, 4);
        assertEquals(4, canvas.launchColumn);
        // At launchX 0 a LEFT, and at 160 a RIGHT, is refused: input stays unlocked, as no slide
        // starts.
        Emulator.set(canvas, "launchX", 0);
        Emulator.press(canvas, Emulator.LEFT);
        assertFalse(canvas.inputLocked);
        Emulator.set(canvas, "launchX", 160);
        Emulator.press(canvas, Emulator.RIGHT);
        assertFalse(canvas.inputLocked);
        Emulator.set(canvas, "launchX", 80);
        Emulator.press(canvas, Emulator.LEFT);
        Emulator.frames(canvas, 4);

        // From launchX 80 the LEFT slide ends at column 3, so the bot launched into slot 0 stands
        // at x 3 * 20 = 60.
        Emulator.press(canvas, Emulator.FIRE);
        Emulator.frames(canvas, 5);
        Robot[] bots = (Robot[]) Emulator.get(canvas, "robot");
        assertEquals(1, canvas.robotActive[0]);
        assertEquals(1, bots[0].type);
        assertEquals(60, bots[0].posX);
        Emulator.frames(canvas, 5);
        assertEquals(8, bots[0].row);
        assertEquals(174 - 22, bots[0].posY);

        // The empty launcher comes back from the bottom at column 4 and rises with a new bot.
        for (int i = 0; i < 40 && !canvas.launcherReady; i++) {
            Emulator.frames(canvas, 1);
        }
        assertTrue(canvas.launcherReady);
        assertFalse(canvas.inputLocked);
        assertEquals(4, canvas.launchColumn);
        Emulator.press(canvas, Emulator.FIRE);
        Emulator.frames(canvas, 5);
        assertEquals(1, canvas.robotActive[1]);
        // The second bot, in slot 1, starts at x 4 * 20 = 80, whatever column the first one used.
        assertEquals(80, bots[1].posX);
    }

    @Test
    public void poundPausesTheBattleAndPoundAgainGoesOn() throws Exception {
        canvas = Emulator.battle();
        Emulator.frames(canvas, 2);
        int y = canvas.launcherY;
        // While paused, five frames leave launcherY unchanged; after the second POUND one frame
        // raises it by 6.
        Emulator.press(canvas, Emulator.POUND);
        Emulator.frames(canvas, 5);
        assertEquals(y, canvas.launcherY);
        Emulator.press(canvas, Emulator.POUND);
        Emulator.frames(canvas, 1);
        assertEquals(y - 6, canvas.launcherY);
    }

    @Test
    public void bothWallsScrollAndFasterFromLevelSix() throws Exception {
        canvas = Emulator.battle();
        int[] enemyRow = (int[]) Emulator.get(canvas, "enemyRow3X");
        int[] playerRow = (int[]) Emulator.get(canvas, "playerRow1X");
        Emulator.frames(canvas, 1);
        assertEquals(76, enemyRow[6]);
        assertEquals(76, playerRow[6]);
        // The second frame, at level 6, moves element 6 of both rows from 76 to 66.
        canvas.level = 6;
        Emulator.frames(canvas, 1);
        assertEquals(66, enemyRow[6]);
        assertEquals(66, playerRow[6]);
    }

    @Test
    public void aBotAtTheEnemyWallBreaksTheOutermostStandingBlockInItsColumn() throws Exception {
        canvas = Emulator.battle();
        // Column 4, y 54 puts the bot in row (54 + 6) / 20 = 3; five frames take it to row 2,
        // where Robot hands it to the canvas.
        Robot bot = Emulator.robot(canvas, 0, 0, 4, 54);
        Emulator.frames(canvas, 5);
        assertEquals(2, bot.row);
        assertEquals(1, canvas.robotMoving0);
        assertEquals(0, canvas.robotActive[0]);
        frameUntil("robotSlotFree0", 1);
        assertEquals(5, value("levelScore"));
        assertEquals(12, Arrays.stream((int[]) Emulator.get(canvas, "enemyRow3Alive")).sum());

        // With row 3 gone, the next bot breaks a row 2 block instead, and the score rises from 5
        // to 15, 10 for that block.
        clear("enemyRow3Alive");
        Emulator.robot(canvas, 0, 0, 4, 54);
        frameUntil("robotSlotFree0", 1);
        assertEquals(15, value("levelScore"));
        assertEquals(12, Arrays.stream((int[]) Emulator.get(canvas, "enemyRow2Alive")).sum());
    }

    @Test
    public void breakingTheCoreWinsAndFireStartsTheNextLevelWithTheScoreKept() throws Exception {
        canvas = Emulator.battle();
        canvas.level = 5;
        canvas.playerScore = 40;
        clear("enemyRow1Alive", "enemyRow2Alive", "enemyRow3Alive");
        Emulator.robot(canvas, 1, 2, 4, 54);
        frameUntil("winState", 1);
        assertTrue(canvas.enemyWallBroken);
        // The bot in slot 1 recoils from the core and frees its own slot.
        frameUntil("robotSlotFree1", 1);
        frameUntil("resultBusy", 0);
        assertEquals(40 + 30 + 100, canvas.playerScore);

        // FIRE keeps the score and starts level 6, with robotStep raised from battle()'s 2 to 4
        // and monsterDelay lowered from 10 to 5.
        Emulator.press(canvas, Emulator.FIRE);
        assertEquals(6, canvas.level);
        assertEquals(0, value("winState"));
        assertEquals(170, canvas.playerScore);
        assertEquals(4, canvas.robotStep);
        assertEquals(5, canvas.monsterDelay);
        assertFalse(canvas.enemyWallBroken);

        // Slot 2 too recoils from the core and frees its own slot.
        clear("enemyRow1Alive", "enemyRow2Alive", "enemyRow3Alive");
        Emulator.robot(canvas, 2, 2, 4, 54);
        frameUntil("winState", 1);
        frameUntil("robotSlotFree2", 1);
    }

    @Test
    public void anEnemyBotAtThePlayersWallBreaksItsFirstRowBlock() throws Exception {
        canvas = Emulator.battle();
        Vehicle enemy = Emulator.monster(canvas, 0, 1, 4, 154);
        frameUntil("monsterMoving0", 1);
        assertTrue(enemy.advancing);
        frameUntil("monsterSlotFree0", 1);
        assertEquals(5, value("enemyScore"));
        assertEquals(12, Arrays.stream((int[]) Emulator.get(canvas, "playerRow1Alive")).sum());
    }

    /**
     * Starts a fresh battle with the given score, clears the player's wall and puts an enemy bot
     * at column 4 above it; once resultBusy is 0, FIRE sets resultShown.
     */
    private void loseWith(int score) throws Exception {
        canvas = Emulator.battle();
        canvas.playerScore = score;
        clear("playerRow1Alive", "playerRow2Alive", "playerRow3Alive");
        Emulator.monster(canvas, 0, 0, 4, 154);
        frameUntil("loseState", 1);
        assertTrue(canvas.playerWallBroken);
        frameUntil("resultBusy", 0);
        Emulator.press(canvas, Emulator.FIRE);
        assertEquals(1, canvas.resultShown);
    }

    @Test
    public void aLossOpensTheTopScoreFormOnlyForATotalAmongTheFiveBest() throws Exception {
        FrankensteinBotArmy_M2 game = Emulator.game();
        // Six saved totals, best 50 down to 5; a new total of 10 only ties the fifth best and goes
        // back to the menu, while 11 beats it and opens the top-score form.
        RecordStorage.saveScores(new String[] {"ann", "bob", "cy", "di", "ed", "fay"}, new int[] {50, 40, 30, 20, 10, 5});
        loseWith(10);
        assertSame(game.menuCanvas, Emulator.shown(game, game.menuCanvas));
        assertEquals("menu", game.menuCanvas.state);

        loseWith(11);
        assertSame(game.topScoreForm, Emulator.shown(game, game.topScoreForm));
    }
}
