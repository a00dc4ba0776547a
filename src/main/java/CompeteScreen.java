/*
 * Collects a player name and email for a global score, stores them on the MIDlet for the later
 * submission, and sends the display back to the menu canvas with the state that picks what it
 * shows next.
 */
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;

/**
 * Name and email for a global score. OK goes on to the country picker on the menu canvas.
 */
final class CompeteScreen extends Form implements CommandListener {

    private FrankensteinBotArmy_M2 game;
    private TextField nameField;
    private TextField emailField;
    private Command okCommand;
    private Command cancelCommand;

    CompeteScreen(FrankensteinBotArmy_M2 game) {
        super("Compete");
        this.game = game;
        // The name takes at most 8 characters and the email at most 40; EMAILADDR lets the device
        // offer its email input mode.
        nameField = new TextField("Name", "", 8, TextField.ANY);
        emailField = new TextField("Email", "", 40, TextField.EMAILADDR);
        okCommand = new Command("OK", Command.OK, 1);
        cancelCommand = new Command("Cancel", Command.CANCEL, 1);
        append(nameField);
        append(emailField);
        addCommand(okCommand);
        addCommand(cancelCommand);
        setCommandListener(this);
    }

    public final void commandAction(Command command, Displayable disp) {
        if (command == okCommand) {
            // ScoreForm reads these two fields when it builds the body it posts.
            game.playerName = nameField.getString();
            game.playerEmail = emailField.getString();
            game.menuCanvas.state = "setcountry";
        } else if (command == cancelCommand) {
            game.menuCanvas.state = "menu";
        }
        game.display.setCurrent(game.menuCanvas);
    }
}
