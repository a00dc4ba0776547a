/*
 * Submits the current player's global score by HTTP POST from a new thread each time Submit is
 * pressed, and reports the outcome to a CommandBinding made from this form and its OK command. The
 * posted fields come from the MIDlet and the battle canvas, so CompeteScreen and the country
 * picker fill them before Submit is offered. Any command other than Submit returns to the menu
 * canvas in its "menu" state.
 */
import java.io.IOException;
import java.io.OutputStream;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;
import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;

/**
 * The summary of a global score; Submit posts name, email, country and score, one a line, to the
 * score server at the JAD's Score-Server-URL. OK is added once the server has taken it.
 */
final class ScoreForm extends Form implements CommandListener, ErrorDisplay, Runnable {

    FrankensteinBotArmy_M2 midlet;
    private Command submitCommand;
    private Command backCommand;
    private Command okCommand;
    private CommandTarget target;

    ScoreForm(FrankensteinBotArmy_M2 midlet) {
        super("Submit Score");
        this.midlet = midlet;
        submitCommand = new Command("Submit", Command.SCREEN, 1);
        backCommand = new Command("Back", Command.BACK, 1);
        okCommand = new Command("OK", Command.OK, 1);
        target = new CommandBinding(this, okCommand);
        addCommand(submitCommand);
        addCommand(backCommand);
        setCommandListener(this);
    }

    public void run() {
        try {
            HttpConnection connection = (HttpConnection) Connector.open(midlet.getAppProperty("Score-Server-URL"));
            try {
                // String concatenation turns a null field into the text "null", so a name never
                // set is posted as that word rather than failing.
                byte[] body = (midlet.playerName + "\n" + midlet.playerEmail + "\n" + midlet.country + "\n"
                        + midlet.botArmyCanvas.playerScore + "\n").getBytes("UTF-8");
                connection.setRequestMethod(HttpConnection.POST);
                OutputStream out = connection.openOutputStream();
                out.write(body);
                out.close();
                // The response code is read only after the body is written and its stream closed;
                // anything but 200 becomes an IOException and goes to onError like a failed open
                // or write.
                if (connection.getResponseCode() != HttpConnection.HTTP_OK) {
                    throw new IOException("Score server answered " + connection.getResponseCode());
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
        Alert errorAlert = new Alert("Submit Score", ex.toString(), null, AlertType.ERROR);
        errorAlert.setTimeout(Alert.FOREVER);
        midlet.display.setCurrent(errorAlert, this);
    }

    public final void commandAction(Command command, Displayable disp) {
        if (command == submitCommand) {
            new Thread(this).start();
        } else {
            midlet.menuCanvas.state = "menu";
            midlet.display.setCurrent(midlet.menuCanvas);
        }
    }
}
