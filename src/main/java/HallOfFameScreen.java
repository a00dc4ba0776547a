/*
 * Fetches the global score list on a thread of its own, started by the constructor, so each new
 * screen sends one GET and the form can be shown before any entry arrives. The result goes to a
 * CommandBinding built from this screen and the Compete command: onComplete after the list is
 * appended and the connection closed, onError with whatever exception stopped it. showError layers
 * a modal alert over the form; Back and Compete both return to the menu canvas, differing only in
 * the state they set.
 */
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;
import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;

/**
 * The global list, one line an entry, best first, as the score server at the JAD's
 * Score-Server-URL answers it. Compete is added once the list has come.
 */
final class HallOfFameScreen extends Form implements CommandListener, ErrorDisplay, Runnable {

    private FrankensteinBotArmy_M2 game;
    private Command backCommand;
    private Command competeCommand;
    private CommandTarget target;

    HallOfFameScreen(FrankensteinBotArmy_M2 game) {
        super("Global Scorecard");
        this.game = game;
        backCommand = new Command("Back", Command.BACK, 1);
        competeCommand = new Command("Compete", Command.SCREEN, 1);
        target = new CommandBinding(this, competeCommand);
        addCommand(backCommand);
        setCommandListener(this);
        new Thread(this).start();
    }

    public void run() {
        try {
            HttpConnection connection = (HttpConnection) Connector.open(game.getAppProperty("Score-Server-URL"));
            try {
                // A non-200 answer is turned into an IOException so it reaches onError by the same
                // path as a failed open or read.
                if (connection.getResponseCode() != HttpConnection.HTTP_OK) {
                    throw new IOException("Score server answered " + connection.getResponseCode());
                }
                InputStream in = connection.openInputStream();
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                for (int b = in.read(); b != -1; b = in.read()) {
                    bytes.write(b);
                }
                in.close();
                String list = new String(bytes.toByteArray(), "UTF-8");
                // Each pass appends the text up to and including a newline as one item and drops
                // it, so "a 50\nb 40\n" gives two items; text after the last newline is not
                // appended.
                for (int end = list.indexOf('\n'); end != -1; end = list.indexOf('\n')) {
                    append(list.substring(0, end) + "\n");
                    list = list.substring(end + 1);
                }
            } finally {
                connection.close();
            }
            target.onComplete();
        } catch (Exception e) {
            target.onError(e);
        }
    }

    public void showError(Exception ex) {
        Alert errorAlert = new Alert("Global Scorecard", ex.toString(), null, AlertType.ERROR);
        errorAlert.setTimeout(Alert.FOREVER);
        game.display.setCurrent(errorAlert, this);
    }

    public final void commandAction(Command command, Displayable disp) {
        if (command == backCommand) {
            game.menuCanvas.state = "menu";
        } else if (command == competeCommand) {
            game.menuCanvas.state = "wannacompete";
        }
        game.display.setCurrent(game.menuCanvas);
    }
}
