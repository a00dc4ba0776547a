import javax.microedition.lcdui.Command;

/**
 * A screen that takes a command once its network work completes, or shows why it failed.
 */
interface ErrorDisplay {

    void addCommand(Command command);

    void showError(Exception ex);
}
