/*
 * Form that takes a name for the game canvas's current playerScore. OK with an empty field shows a
 * one-second error alert and returns to this form; otherwise the entry is written to index 5 of
 * the shared table, saved, and the menu canvas is shown with state "menu" and selection 0. Cancel
 * returns to the same menu without saving.
 */
import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;

final class TopScoreForm extends Form implements CommandListener {

    private FrankensteinBotArmy_M2 game;
    private TextField nameField;
    private Command okCommand;
    private Command cancelCommand;
    private Alert errorAlert;

    TopScoreForm(FrankensteinBotArmy_M2 game) {
        super("Top Score");
        this.game = game;
        errorAlert = new Alert("Top Score");
        errorAlert.setString("Please enter your name.");
        errorAlert.setType(AlertType.ERROR);
        errorAlert.setTimeout(1000);
        // At most 8 characters.
        nameField = new TextField("Enter your name", "", 8, TextField.ANY);
        // OK and Cancel are told apart by reference in commandAction.
        okCommand = new Command("OK", Command.OK, 1);
        cancelCommand = new Command("Cancel", Command.CANCEL, 1);
        append(nameField);
        addCommand( okCommand);
        addCommand(cancelCommand);
        setCommandListener(this);
    }

    public final void commandAction(Command command, Displayable disp) {
        if (command == okCommand) {
            if (nameField.getString().equals("")) {
                game.display.setCurrent(errorAlert, this);
            } else {
                // Index 5 holds the lowest score after the last sort, so the new entry always
                // replaces it; saveScores then sorts it upward if it scores higher.
                RecordStorage.playerScores[5] = game.botArmyCanvas.playerScore;
                RecordStorage.playerNames[5] = nameField.getString();
                RecordStorage.saveScores(RecordStorage.playerNames, RecordStorage.playerScores);
                nameField = null;
                okCommand = null;
                game.display.setCurrent(game.menuCanvas);
                game.menuCanvas.state = "menu";
                game.menuCanvas.selectedIndex = 0;
            }
        } else if (command == cancelCommand) {
            okCommand = null;
            cancelCommand = null;
            nameField = null;
            game.menuCanvas.state = "menu";
            game.menuCanvas.selectedIndex = 0;
            game.display.setCurrent(game.menuCanvas);
        }
    }
}
