/**
 * Ends the MIDlet; the menu's and the submenu's Exit call it.
 */
final class GameExit {

    static void quit(FrankensteinBotArmy_M2 game) {
        game.destroyApp(true);
        game.notifyDestroyed();
    }
}
