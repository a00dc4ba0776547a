/*
 * Exercises the score screens. The local top-score form inserts a named score into the sorted
 * six-entry store. The online path goes through the hall of fame list, compete form, country
 * picker and score form, using a score server started as a child process on Emulator.scorePort. A
 * third test runs with no server and expects alerts instead of new commands. Commands and other
 * private fields are read by name through Emulator.get.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.TextField;

import org.junit.Test;

public class ScoreTest {

    private FrankensteinBotArmy_M2 game;

    /**
     * Fetches a Command field of a form by its field name and casts it.
     */
    private Command command(Object form, String name) throws Exception {
        return (Command) Emulator.get(form, name);
    }

    @Test
    public void theTopScoreFormWantsANameThenStoresTheScoreSorted() throws Exception {
        game = Emulator.game();
        // The table as the lost game loaded it before opening the form.
        RecordStorage.playerNames = new String[] {"ann", "bob", "cy", "di", "ed", "fay"};
        RecordStorage.playerScores = new int[] {50, 40, 30, 20, 10, 5};
        // Saved so the store holds this table too, since loadScores below reads the store, not the
        // static arrays.
        RecordStorage.saveScores(RecordStorage.playerNames, RecordStorage.playerScores);
        game.botArmyCanvas.playerScore = 35;
        TopScoreForm form = new TopScoreForm(game);
        Emulator.show(game, form);
        // OK with an empty name shows the error alert and leaves the form as the screen to return
        // to; both screens are checked against the display.
        form.commandAction(command(form, "okCommand"), form);
        Alert alert = (Alert) Emulator.get(form, "errorAlert");
        assertSame(alert, Emulator.shown(game, alert));
        assertSame(form, Emulator.shown(game, form));

        ((TextField) Emulator.get(form, "nameField")).setString("zed");
        form.commandAction(command(form, "okCommand"), form);
        assertSame(game.menuCanvas, Emulator.shown(game, game.menuCanvas));
        assertEquals("menu", game.menuCanvas.state);
        String[] names = new String[6];
        int[] scores = new int[6];
        RecordStorage.loadScores(names, scores);
        assertArrayEquals(new String[] {"ann", "bob", "zed", "cy", "di", "ed"}, names);
        assertArrayEquals(new int[] {50, 40, 35, 30, 20, 10}, scores);

        // A cancelled fresh form must not insert 35 again. If it did, the table would become 50,
        // 40, 35, 35, 30, 20 and scores[5] would be 20 instead of 10.
        form = new TopScoreForm(game);
        Emulator.show(game, form);
        form.commandAction(command(form, "cancelCommand"), form);
        assertSame(game.menuCanvas, Emulator.shown(game, game.menuCanvas));
        RecordStorage.loadScores(names, scores);
        assertEquals(10, scores[5]);
    }

    @Test
    public void aScoreSubmittedFromTheCountryPickerShowsInTheGlobalList() throws Exception {
        game = Emulator.game();
        MenuCanvas menu = game.menuCanvas;
        // Runs ScoreServer.java through the current JRE's single-file source launcher. Merging
        // stderr means readLine returns the first output line, either the startup message or an
        // error, so the game waits for the port to be bound.
        Process server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
                "stubs" + File.separator + "ScoreServer.java", "" + Emulator.scorePort).redirectErrorStream(true).start();
        try {
            new BufferedReader(new InputStreamReader(server.getInputStream())).readLine();
            Emulator.show(game, menu);
            menu.state = "topscore";
            // FIRE on the top score screen goes to HOF, and STAR opens the online list. The
            // compete command appears only after the list has loaded, and an empty server gives 0
            // entries.
            Emulator.press(menu, Emulator.FIRE);
            assertEquals("HOF", menu.state);
            Emulator.press(menu, Emulator.STAR);
            HallOfFameScreen list = game.hallOfFameForm;
            assertSame(list, Emulator.shown(game, list));
            Command compete = command(list, "competeCommand");
            Emulator.waitFor(() -> commandsOf(list).contains(compete));
            assertEquals(0, list.size());

            // Compete moves the menu to wannacompete, and STAR then opens the compete form. OK
            // with name and email moves on to the country picker on the menu canvas.
            list.commandAction(compete, list);
            assertEquals("wannacompete", menu.state);
            Emulator.press(menu, Emulator.STAR);
            CompeteScreen compete2 = game.competeForm;
            ((TextField) Emulator.get(compete2, "nameField")).setString("ann");
            ((TextField) Emulator.get(compete2, "emailField")).setString("ann@example.org");
            compete2.commandAction(command(compete2, "okCommand"), compete2);
            assertEquals("setcountry", menu.state);
            assertSame(menu, Emulator.shown(game, menu));

            // Letters wrap from a to z and back; rows wrap both ways.
            Emulator.press(menu, Emulator.LEFT, Emulator.RIGHT);
            Emulator.press(menu, Emulator.RIGHT, Emulator.RIGHT, Emulator.RIGHT, Emulator.RIGHT, Emulator.RIGHT);
            Emulator.press(menu, Emulator.UP, Emulator.DOWN, Emulator.DOWN);
            // The score is set just before the picker's FIRE, which fills game.country and opens
            // the score form.
            game.botArmyCanvas.playerScore = 120;
            Emulator.press(menu, Emulator.FIRE);
            assertEquals("France", game.country);
            ScoreForm form = game.scoreForm;
            assertSame(form, Emulator.shown(game, form));
            assertTrue(((StringItem) form.get(0)).getText().contains("Country: France"));

            // Submitting posts to the server, and the OK command appears only after the post
            // succeeds.
            form.commandAction(command(form, "submitCommand"), form);
            Command ok = command(form, "okCommand");
            Emulator.waitFor(() -> commandsOf(form).contains(ok));
            assertTrue(commandsOf(form).contains(ok));

            // A new list fetches the scores again. Its first line follows the server's GET format:
            // name, country in brackets, score, newline.
            HallOfFameScreen again = new HallOfFameScreen(game);
            Emulator.waitFor(() -> again.size() > 0);
            assertEquals("ann (France) 120\n", ((StringItem) again.get(0)).getText());
        } finally {
            // Runs even when an assert fails, so the child process never outlives the test.
            server.destroy();
            server.waitFor();
        }
    }

    @Test
    public void withNoScoreServerTheErrorIsShownAndNoCommandAdded() throws Exception {
        game = Emulator.game();
        // With no server on the port, loading the list fails: an alert becomes current and the
        // compete command is never added. The score form's submit fails the same way.
        HallOfFameScreen list = new HallOfFameScreen(game);
        Emulator.waitFor(() -> game.display.getCurrent() instanceof Alert);
        assertTrue(game.display.getCurrent() instanceof Alert);
        assertFalse(commandsOf(list).contains(command(list, "competeCommand")));

        ScoreForm form = new ScoreForm(game);
        Emulator.show(game, form);
        form.commandAction(command(form, "submitCommand"), form);
        Emulator.waitFor(() -> game.display.getCurrent() instanceof Alert);
        assertTrue(game.display.getCurrent() instanceof Alert);
        assertFalse(commandsOf(form).contains(command(form, "okCommand")));
    }

    /**
     * Turns the checked exception into an AssertionError so the lambdas passed to waitFor can call
     * it.
     */
    private static java.util.Vector<Command> commandsOf(javax.microedition.lcdui.Displayable form) {
        try {
            return Emulator.commands(form);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
