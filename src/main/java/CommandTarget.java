/**
 * Told how a screen's network work ended.
 */
interface CommandTarget {

    void onComplete();

    void onCancel();

    void onError(Exception ex);
}
