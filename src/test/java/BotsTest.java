/*
 * Checks bot movement and meetings on BotArmyCanvas through Emulator, each case from a fresh
 * battle(): enemy drops, a blocked launch lane, item placement and pickup, the bomb, and which
 * side survives a meeting. The assertions imply two Robot ticks a frame, as five frames move a bot
 * walking 2 px a tick by 20 px.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class BotsTest {

    private BotArmyCanvas canvas;

    @Test
    public void theCraneDropsAnEnemyBotThatWalksDownAndRequestsTheNextHalfway() throws Exception {
        canvas = Emulator.battle();
        // Freeing all three slots and setting spawnPending makes the first frame drop a bot into
        // slot 0 at y 34, in a lane from 0 to 7.
        canvas.monsterSlotFree0 = 1;
        canvas.monsterSlotFree1 = 1;
        canvas.monsterSlotFree2 = 1;
        canvas.spawnPending = true;
        Emulator.frames(canvas, 1);
        Vehicle first = canvas.monster[0];
        assertEquals(1, canvas.monsterActive0);
        assertEquals(34, first.posY);
        assertEquals(20 * first.lane, first.posX);
        assertTrue(first.lane >= 0 && first.lane <= 7);

        Emulator.frames(canvas, 20);
        assertEquals(34, first.posY);
        // The next bot is requested halfway down: when slot 1 fills, the first bot has taken 4
        // steps.
        for (int i = 0; i < 100 && canvas.monsterActive1 == 0; i++) {
            Emulator.frames(canvas, 1);
        }
        assertEquals(1, canvas.monsterActive1);
        assertEquals(4, first.stepCount);
        // Three steps of 20 px, and one tick into the next as the new bot is dropped.
        assertEquals(34 + 3 * 20 + 2, first.posY);
    }

    @Test
    public void anEnemyBotNearTheBottomOfTheLauncherLaneBlocksLaunchingThere() throws Exception {
        canvas = Emulator.battle();
        Emulator.frames(canvas, 21);
        // Column 4 is the launcher's lane; an enemy at y 134 there, once 21 frames have raised the
        // launcher, sets launchBlocked, and FIRE starts no launch.
        Emulator.monster(canvas, 0, 0, 4, 134);
        Emulator.frames(canvas, 1);
        assertTrue(canvas.launchBlocked);
        Emulator.press(canvas, Emulator.FIRE);
        assertFalse(canvas.launching);
    }

    @Test
    public void theFirstRisePlacesTheItemsOnTheGrid() throws Exception {
        canvas = Emulator.battle();
        // battle() sets launchCount 1 so no items appear; 0 makes this rise the first, which
        // places the nitro, power item and bomb.
        Emulator.set(canvas, "launchCount", 0);
        Emulator.frames(canvas, 21);
        assertEquals(1, canvas.nitroState);
        assertEquals(1, canvas.powerState);
        assertEquals(1, canvas.bombState);
        assertEquals(14 + 20 * canvas.powerRow, canvas.powerY);
        assertTrue(canvas.bombRow >= 3 && canvas.bombRow <= 6);
    }

    @Test
    public void aBotTakesTheNitroAndThePowerItemInItsPath() throws Exception {
        canvas = Emulator.battle();
        canvas.nitroColumn = 2;
        canvas.nitroRow = 5;
        canvas.nitroState = 1;
        canvas.powerX = 40;
        canvas.powerY = 94;
        canvas.powerState = 1;
        // y 114 is row (114 + 6) / 20 = 6; after five frames the bot is at row 5, column 2, which
        // matches the nitro, and at x 40, y 94, which matches the power item.
        Robot bot = Emulator.robot(canvas, 0, 0, 2, 114);
        Emulator.frames(canvas, 5);
        assertEquals(94, bot.posY);
        assertTrue(bot.poweredUp);
        assertEquals(-1, canvas.nitroState);
        assertEquals(-1, canvas.powerState);
        assertEquals(-150, canvas.powerX);
        // The nitro's pace: 40 px in the next ten ticks instead of 20.
        Emulator.frames(canvas, 5);
        assertEquals(54, bot.posY);
    }

    @Test
    public void anEnemyBotOnTheBombExplodesAndLeavesItsSlot() throws Exception {
        canvas = Emulator.battle();
        canvas.bombX = 60;
        canvas.bombY = 94;
        canvas.bombState = 1;
        // Starting 2 px above the bomb at (60, 94), the enemy explodes within one frame and the
        // bomb is cleared; the next frame frees slot 0 and records the effect at x 60 with the
        // enemy's type 2.
        Vehicle enemy = Emulator.monster(canvas, 0, 2, 3, 92);
        Emulator.frames(canvas, 1);
        assertEquals(1, enemy.exploding);
        assertEquals(-1, canvas.bombState);
        Emulator.frames(canvas, 1);
        assertEquals(1, canvas.monsterSlotFree0);
        assertEquals(-650, enemy.posX);
        assertEquals(60, enemy.effectX);
        assertEquals(2, enemy.effectType);
    }

    @Test
    public void meetingsFollowTheUniversalLawOfBots() throws Exception {
        // robot type, enemy type, robot powered, enemy powered, robot goes on, enemy goes on
        Object[][] meetings = {
            {0, 0, false, false, false, false},
            {1, 1, false, false, false, false},
            {0, 1, false, false, true, false},
            {1, 2, false, false, true, false},
            {2, 0, false, false, true, false},
            {0, 2, false, false, false, true},
            {0, 2, true, false, true, false},
            {0, 1, false, true, false, true},
        };
        // Each row gets a fresh battle, with robot and enemy one row apart in column 4, and twelve
        // frames are painted before the checks.
        for (Object[] meeting : meetings) {
            String name = java.util.Arrays.toString(meeting);
            canvas = Emulator.battle();
            Robot bot = Emulator.robot(canvas, 1, (Integer) meeting[0], 4, 114);
            bot.poweredUp = (Boolean) meeting[2];
            Vehicle enemy = Emulator.monster(canvas, 2, (Integer) meeting[1], 4, 94);
            enemy.poweredUp = (Boolean) meeting[3];
            Emulator.frames(canvas, 12);
            // A beaten robot is parked at x -50 and its slot freed, so the three robot checks flip
            // together; by the table, equal types both fall, 0 beats 1, 1 beats 2, 2 beats 0, and
            // the power item turns a loss into a win.
            assertEquals(name, meeting[4], canvas.robotActive[1] == 1);
            assertEquals(name, meeting[4], canvas.robotSlotFree1 == 0);
            assertEquals(name, meeting[4], bot.posX == 80);
            assertEquals(name, meeting[5], canvas.monsterSlotFree2 == 0);
            assertEquals(name, meeting[5], enemy.posX == 80);
        }
    }
}
