/*
 * Forwards completion callbacks to an ErrorDisplay: success adds the held command to it, an error
 * goes to its showError, and a cancel does nothing.
 */
import javax.microedition.lcdui.Command;

final class CommandBinding implements CommandTarget {

    private final ErrorDisplay target;
    private final Command command;

    public CommandBinding(final ErrorDisplay target, final Command command) {
        super();
        this.target = target;
        this.command = command;
    }

    @Override
    public final void onComplete() {
        this.target.addCommand(this.command);
    }

    @Override
    public final void onCancel() {
    }

    @Override
    public final void onError(final Exception ex) {
        this.target.showError(ex);
    }
}
