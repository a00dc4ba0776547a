/*
 * Runs the front end of a MIDP game on one Canvas: a loading screen with a progress bar, an intro
 * picture closed by a wipe of black squares, a main menu, a pause menu and several text screens.
 * The string field state names the current screen, and both paint and keyPressed branch on it.
 * During loading, each paint raises a counter and, at set values, loads a batch of sprites
 * straight into fields of the game canvas held by the game object. A thread started on the first
 * paint loads the menu's own images at the same time. Key presses change state, selection, scroll
 * direction or country choice, or hand the display to the game canvas or a form. Nothing in this
 * class calls repaint, so every animated step moves forward by one step per paint call.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class MenuCanvas extends Canvas implements Runnable {

    private int screenWidth;
    private int screenHeight;
    /**
     * Names the current screen: loading, intro, menu, submenu, instruction, topscore,
     * wannacompete, about, HOF or setcountry, each compared with equals; any other value makes
     * paint draw nothing.
     */
    String state = "loading";
    /**
     * Shared by the six-item menu and the four-item submenu; up and down wrap within the current
     * list, and a value of 4 or 5 in the submenu highlights no button and makes fire do nothing
     * until up or down brings it back in range.
     */
    int selectedIndex = 0;
    /**
     * Climbs by 2 on each loading paint and also serves as the filled width, in pixels, of the
     * 100-pixel progress bar; the intro branch keeps raising it, but nothing reads it after
     * loading.
     */
    private int loadProgress = 0;
    /**
     * Vertical shift added to text rows; only the about screen changes it, in steps of 5 between 0
     * and -145, and the fire key resets it to 0 in every state.
     */
    private int scrollOffset;
    /**
     * 0 means still, 1 scrolls the about text back toward its start (up key), 2 scrolls it toward
     * its end (down key); any key release resets it to 0.
     */
    private int scrollDirection = 0;
    /**
     * Counts paint calls; the about screen hides its arrows when this is a multiple of 8, so they
     * blink off one frame in eight.
     */
    private int frameCount = 0;

    /**
     * Owner object, giving access to the display, the game canvas whose image fields the loading
     * stages fill, the intro player and images, and the forms this canvas opens.
     */
    private FrankensteinBotArmy_M2 game;

    /**
     * Menu images, assigned by run on its own thread; any image that fails to load stays null.
     */
    Image arrowUpImage;
    Image arrowDownImage;
    Image backgroundImage;
    private Image buttonImage;
    private Image buttonHoverImage;

    /**
     * Set to 1 by the fire key during the intro, which starts the growing squares; set back to 0
     * once the squares have shrunk away on the menu.
     */
    private int introStarted;
    /**
     * Top-left corner of the square in the first cell of an 8 by 10 grid of 22-pixel cells. It
     * moves by 3 whenever the side changes by 6, so every square stays centred on its cell, at 11
     * plus 22 times the cell index.
     */
    private int gridX;
    private int gridY;
    /**
     * Side of every black square: it grows 0, 6, 12, 18, 24, 30 during the intro and shrinks back
     * to 0 on the menu, and once it passes 22 the squares cover their whole cells.
     */
    private int transitionWidth;
    private int transitionHeight;
    /**
     * 0 while the squares may grow on the intro, 1 while they shrink on the menu.
     */
    private int transitionPhase;

    /**
     * Index order is what keyPressed acts on: 0 start, 1 instructions, 2 sound, 3 top score, 4
     * about, 5 exit. Entries 0 and 2 are rewritten at run time, and the sound toggle reads entry
     * 2's text to decide which way to switch.
     */
    private String[] menuItems

            = {"Start Game", "Instructions", "Sound(on)", "Top Score", "About Nimbusoft", "Exit"};

    /**
     * Acted on by index in keyPressed: 0 continue, 1 new game, 2 back to the main menu, 3 exit.
     */
    private String[] submenuItems

            = {"Continue", "New Game", "Menu", "Exit"};

    /**
     * Fourteen rows shown through a window only about four rows tall on the about screen, so
     * scrolling is needed to reach the rest.
     */
    private String[] aboutLines

            = {"  Frankenstein's Bot Army", "Mobile", "", "  www.nimbusoft.example", "(c) 2007 Nimbusoft", "All Rights Reserved.", "", "Nimbusoft Presents", "  Frankenstein's Bot Army", "", "In case of technical", "problems, please", "contact Nimbusoft at", "support@nimbusoft.example"};

    /**
     * Seven rows drawn 14 pixels apart from y 90 on the instruction screen.
     */
    private String[] instructionLines

            = {"Key LEFT/RIGHT", "to select the", "block where", "you want to", "drop the Bot.", "Press Joystick/5", "to release the Bot."};

    /**
     * Twenty-six letters; the letter at index k heads row k of countries, and both are indexed by
     * countryIndex.
     */
    private String[] countryLetters = {
        "a", "b", "c", "d", "e", "f",
        "g", "h", "i", "j", "k", "l",
        "m", "n", "o", "p", "q", "r",
        "s", "t", "u", "v", "w", "x",
        "y", "z"};

    /**
     * One row per letter. Every row ends in "other", so no row is empty and item index 0 is valid
     * for any countryIndex.
     */
    private String[][] countries = {
        {"Algeria",
        "Argentina",
        "Armenia",
        "Australia",
        "Austria",
        "Azerbaijan",
        "other",},

        {"Bahrain",
        "Bangladesh",
        "Belgium",
        "Bolivia",
        "Bosnia",
        "Botswana",
        "Brazil",
        "Brunei",
        "Bulgaria",
        "other",},

        {"Cambodia",
        "Canada",
        "Chile",
        "China",
        "Colombia",
        "Croatia",
        "Cuba",
        "Cyprus",
        "Czech Republic",
        "other",},

        {"Denmark",
        "other",},

        {"Ecuador",
        "Egypt",
        "Estonia",
        "Ethiopia",
        "other",},

        {"Finland",
        "France",
        "other",},

        {"Germany",
        "Ghana",
        "Greece",
        "other",},

        {"Hong Kong",
        "Hungary",
        "other",},

        {"India",
        "Indonesia",
        "Iran",
        "Ireland",
        "Israel",
        "Italy",
        "other",},

        {"Jamaica",
        "Japan",
        "Jordan",
        "other",},

        {"Kazakhstan",
        "Kenya",
        "Kuwait",
        "other",},

        {"Latvia",
        "Lebanon",
        "Libya",
        "Lithuania",
        "other",},

        {"Macao",
        "Macedonia",
        "Malaysia",
        "Mauritius",
        "Mexico",
        "Morocco",
        "other",},

        {"Namibia",
        "Nepal",
        "Netherlands",
        "New Zealand",
        "Nigeria",
        "Norway",
        "other",},

        {"Oman",
        "other",},

        {"Pakistan",
        "Paraguay",
        "Peru",
        "Philippines",
        "Poland",
        "Portugal",
        "other",},

        {"Qatar",
        "other",},

        {"Romania",
        "Russia",
        "other",},

        {"Saudi Arabia",
        "Serbia",
        "Singapore",
        "Slovakia",
        "Slovenia",
        "South Africa",
        "Spain",
        "Sri Lanka",
        "Sweden",
        "Switzerland",
        "Syria",
        "other",},

        {"Taiwan",
        "Tanzania",
        "Thailand",
        "Turkey",
        "other",},

        {"Uganda",
        "Ukraine",
        "United Arab Emirates",
        "United Kingdom",
        "United States",
        "Uruguay",
        "other",},

        {"Venezuela",
        "Vietnam",
        "other",},

        {"other",},

        {"other",},

        {"Yemen",
        "other",},

        {"Zambia",
        "Zimbabwe",
        "other",}
    };

    /**
     * Letter selected on the country screen, wrapping through 0 to 25; left and right reset
     * countryItemIndex to 0, because the new row may be shorter.
     */
    private int countryIndex;
    private int countryItemIndex;

    /**
     * Height is fixed at 204 rather than read from the canvas, and the layout below (progress bar
     * at y 192, bottom boxes at y 186) is built on that value. TextPainter is initialised here,
     * before any paint draws text. gridX and gridY start at 11, half of a 22-pixel cell, so the
     * squares grow from each cell's centre.
     */
    MenuCanvas(FrankensteinBotArmy_M2 g) {
        game = g;
        screenWidth = getWidth();
        screenHeight = 204;
        TextPainter.initialize();

        gridX = 11;
        gridY = 11;
        transitionWidth = 0;
        transitionHeight = 0;
    }

    /**
     * Runs on the thread started by the first loading paint and loads the five menu images. On an
     * exception the message is printed and every image after the failing call stays null.
     */
    public final void run() {
        try {
            backgroundImage = Image.createImage("/menuscreen.png");
            arrowUpImage = Image.createImage("/arrup.png");
            arrowDownImage = Image.createImage("/arrdown.png");
            buttonImage = Image.createImage("/menu_btn.png");
            buttonHoverImage = Image.createImage("/menu_btn_over.png");
        } catch (Exception e) {
            System.out.println("Exception caught " + e);
        }
    }

    /**
     * Each call first counts a frame, then draws the current state. Some branches also advance an
     * animation or change state, so every call is one step of the screen flow.
     */
    public final void paint(Graphics g) {
        frameCount++;

        if (state.equals("loading")) {

            // Loading screen: black background, one batch of game sprites per chosen progress
            // value, then the splash image and the bar.
            g.setColor(0, 0, 0);
            g.fillRect(0, 0, screenWidth, screenHeight);

            // A failure in a stage is swallowed silently: images after the failing call in that
            // stage stay unset, and loading carries on to the next stage.
            try {
                // loadProgress is 0 only on the first paint, so the image thread starts exactly
                // once.
                if (loadProgress == 0) {
                    new Thread(this).start();

                } else if (loadProgress == 20) {
                    Image.createImage("/crane1.png");

                    game.botArmyCanvas.imgLauncher = Image.createImage("/crane2.png");
                    game.botArmyCanvas.imgCrane = Image.createImage("/crane3.png");
                    game.botArmyCanvas.imgCraneActive = Image.createImage("/crane4.png");

                    game.botArmyCanvas.imgRobot0Walk1 = Image.createImage("/man-back1.png");
                    game.botArmyCanvas.imgRobot0Walk2 = Image.createImage("/man-back2.png");
                    game.botArmyCanvas.imgRobot0Walk3 = Image.createImage("/man-back3.png");
                    game.botArmyCanvas.imgRobot0Walk4 = Image.createImage("/man-back4.png");
                    game.botArmyCanvas.imgRobot0Walk5 = Image.createImage("/man-back5.png");

                    game.botArmyCanvas.imgRobot1Walk1 = Image.createImage("/man2back1.png");
                    game.botArmyCanvas.imgRobot1Walk2 = Image.createImage("/man2back2.png");
                } else if (loadProgress == 30) {

                    game.botArmyCanvas.imgRobot2Walk1 = Image.createImage("/man3back1.png");
                    game.botArmyCanvas.imgRobot2Walk2 = Image.createImage("/man3back2.png");
                    game.botArmyCanvas.imgRobot2Walk3 = Image.createImage("/man3back3.png");
                    game.botArmyCanvas.imgRobot2Walk4 = Image.createImage("/man3back4.png");
                    game.botArmyCanvas.imgRobot2Walk5 = Image.createImage("/man3back5.png");
                    game.botArmyCanvas.imgRobot0Hit = Image.createImage("/manbackhit.png");
                    game.botArmyCanvas.imgRobot1Hit = Image.createImage("/man2backhit.png");
                    game.botArmyCanvas.imgRobot2Hit = Image.createImage("/man3backhit.png");
                    game.botArmyCanvas.imgLevelWin = Image.createImage("/f_wall.png");
                    game.botArmyCanvas.imgLevelLost = Image.createImage("/ur_wall.png");

                } else if (loadProgress == 40) {
                    game.botArmyCanvas.imgRobot0Blast1 = Image.createImage("/manblast1.png");
                    game.botArmyCanvas.imgRobot0Blast2 = Image.createImage("/manblast2.png");
                    game.botArmyCanvas.imgRobot1Blast1 = Image.createImage("/man2blast1.png");
                    game.botArmyCanvas.imgRobot1Blast2 = Image.createImage("/man2blast2.png");
                    game.botArmyCanvas.imgRobot2Blast1 = Image.createImage("/man3blast1.png");
                    game.botArmyCanvas.imgRobot2Blast2 = Image.createImage("/man3blast2.png");
                    game.botArmyCanvas.imgBomb1 = Image.createImage("/bomb1.png");
                    game.botArmyCanvas.imgBomb2 = Image.createImage("/bomb2.png");
                    game.botArmyCanvas.imgShield = Image.createImage("/shieldicon.png");
                } else if (loadProgress == 60) {
                    game.botArmyCanvas.imgMonster0Walk1 = Image.createImage("/dman-frnt1.png");
                    game.botArmyCanvas.imgMonster0Walk2 = Image.createImage("/dman-frnt2.png");
                    game.botArmyCanvas.imgMonster0Walk3 = Image.createImage("/dman-frnt3.png");
                    game.botArmyCanvas.imgMonster0Walk4 = Image.createImage("/dman-frnt4.png");
                    game.botArmyCanvas.imgMonster0Walk5 = Image.createImage("/dman-frnt5.png");

                    game.botArmyCanvas.imgMonster1Walk1 = Image.createImage("/dman2frnt1.png");
                    game.botArmyCanvas.imgMonster1Walk2 = Image.createImage("/dman2frnt2.png");

                    game.botArmyCanvas.imgMonster2Walk1 = Image.createImage("/dman3frnt1.png");
                    game.botArmyCanvas.imgMonster2Walk2 = Image.createImage("/dman3frnt2.png");
                    game.botArmyCanvas.imgMonster2Walk3 = Image.createImage("/dman3frnt3.png");
                    game.botArmyCanvas.imgMonster2Walk4 = Image.createImage("/dman3frnt4.png");
                    game.botArmyCanvas.imgMonster2Walk5 = Image.createImage("/dman3frnt5.png");
                } else if (loadProgress == 70) {
                    game.botArmyCanvas.imgMonster0Hit = Image.createImage("/dmanfrnthit.png");
                    game.botArmyCanvas.imgMonster1Hit = Image.createImage("/dman2frnthit.png");
                    game.botArmyCanvas.imgMonster2Hit = Image.createImage("/dman3frnthit.png");
                    game.botArmyCanvas.imgMonster0Blast1 = Image.createImage("/dmanblast1.png");
                    game.botArmyCanvas.imgMonster0Blast2 = Image.createImage("/dmanblast2.png");
                    game.botArmyCanvas.imgMonster1Blast1 = Image.createImage("/dman2blast1.png");
                    game.botArmyCanvas.imgMonster1Blast2 = Image.createImage("/dman2blast2.png");
                    game.botArmyCanvas.imgMonster2Blast1 = Image.createImage("/dman3blast1.png");
                    game.botArmyCanvas.imgMonster2Blast2 = Image.createImage("/dman3blast2.png");
                } else if (loadProgress == 80) {
                    game.botArmyCanvas.imgBrick = Image.createImage("/brick.png");
                    game.botArmyCanvas.imgGrid = Image.createImage("/bg.png");
                    game.botArmyCanvas.imgShadow = Image.createImage("/shadow.png");
                    game.botArmyCanvas.imgDustSmall = Image.createImage("/dust1.png");
                    game.botArmyCanvas.imgDustModerate = Image.createImage("/dust2.png");
                    game.botArmyCanvas.imgDustBig = Image.createImage("/dust3.png");
                    game.botArmyCanvas.imgExplosion1 = Image.createImage("/b1.png");
                    game.botArmyCanvas.imgExplosion2 = Image.createImage("/b2.png");
                    game.botArmyCanvas.imgExplosion3 = Image.createImage("/b3.png");
                    game.botArmyCanvas.imgExplosion4 = Image.createImage("/b4.png");
                    game.botArmyCanvas.imgArrow1 = Image.createImage("/arro1.png");
                    game.botArmyCanvas.imgArrow2 = Image.createImage("/arro2.png");
                    game.botArmyCanvas.imgArrow3 = Image.createImage("/arro3.png");
                } else if (loadProgress == 90) {
                    game.botArmyCanvas.imgNitro = Image.createImage("/nitroicon.png");
                    game.botArmyCanvas.imgShieldFrame1 = Image.createImage("/shield1.png");
                    game.botArmyCanvas.imgShieldFrame2 = Image.createImage("/shield2.png");
                    game.botArmyCanvas.imgShieldFrame3 = Image.createImage("/shield3.png");
                    game.botArmyCanvas.imgHammer = Image.createImage("/hammer.png");
                    game.botArmyCanvas.imgScoreBar = Image.createImage("/scorebar.png");
                } else if (loadProgress == 94) {
                    game.botArmyCanvas.imgRobot0Front1 = Image.createImage("/man-frnt1.png");
                    game.botArmyCanvas.imgRobot0Front2 = Image.createImage("/man-frnt2.png");
                    game.botArmyCanvas.imgRobot0Front3 = Image.createImage("/man-frnt3.png");
                    game.botArmyCanvas.imgRobot0Front4 = Image.createImage("/man-frnt4.png");
                    game.botArmyCanvas.imgRobot0Front5 = Image.createImage("/man-frnt5.png");

                    game.botArmyCanvas.imgRobot1Front1 = Image.createImage("/man2frnt1.png");
                    game.botArmyCanvas.imgRobot1Front2 = Image.createImage("/man2frnt2.png");

                    game.botArmyCanvas.imgRobot2Front1 = Image.createImage("/man3frnt1.png");
                    game.botArmyCanvas.imgRobot2Front2 = Image.createImage("/man3frnt2.png");
                    game.botArmyCanvas.imgRobot2Front3 = Image.createImage("/man3frnt3.png");

                    game.botArmyCanvas.imgRobot2Front4 = Image.createImage("/man3frnt4.png");
                    game.botArmyCanvas.imgRobot2Front5 = Image.createImage("/man3frnt5.png");
                }

            } catch (Exception e) {
            }

            // The splash sits centred over the black fill; the bar is a white 100-pixel track at x
            // 39, overdrawn in blue up to loadProgress pixels, so at 40 the left 40 pixels are
            // blue.
            g.drawImage(game.loadingImage, screenWidth / 2, screenHeight / 2, Graphics.HCENTER | Graphics.VCENTER);
            g.setColor(255, 255, 255);
            g.fillRect(39, 192, 100, 3);
            g.setColor(0, 0, 255);
            g.fillRect(39, 192, loadProgress, 3);

            // Fifty loading paints cover 0 to 98. On the last one the counter reaches 100, state
            // becomes intro, and the intro is first drawn on the following paint.
            loadProgress += 2;

            if (loadProgress < 100) {
                return;
            } else {
                state = "intro";
            }
        } else if (state.equals("intro")) {

            // Every intro paint drops the loading image and, with sound on, calls start on the
            // intro player again; an exception there is only printed.
            game.loadingImage = null;

            if (game.botArmyCanvas.soundOn) {
                try {
                    game.introPlayer.start();

                } catch (Exception e) {
                    System.out.println("exception caught");
                }
            }

            loadProgress++;
            // Present the Screen
            g.drawImage(game.introImage, 0, 0, Graphics.TOP | Graphics.LEFT);

            // A key was pressed during the intro: close it with growing squares
            if (introStarted == 1) {

                // Grow the black squares
                if ((transitionWidth < 26) && (transitionPhase == 0)) {

                    gridX -= 3;
                    gridY -= 3;
                    transitionWidth += 6;
                    transitionHeight += 6;

                    // Transition phase
                    if (transitionWidth >= 26) {
                        transitionPhase = 1;
                        state = "menu";
                    }
                }

                // Drawing the rectangles
                for (int a = 0; a < 8; a++) {
                    for (int y = 0; y < 10; y++) {
                        g.setColor(0, 0, 0);
                        g.fillRect(gridX + (a * 22), gridY + (y * 22), transitionWidth, transitionHeight);

                    }
                }
            }
        } else if (state.equals("submenu")) {

            // Submenu buttons sit at 70 + 20i - 1 and their labels 4 pixels lower; for example
            // item 2's button is at y 109 and its text at y 113.
            g.drawImage(backgroundImage, 0, 0, Graphics.TOP | Graphics.LEFT);

            for (int i = 0; i < submenuItems.length; i++) {
                if (i == selectedIndex) {
                    g.drawImage(buttonHoverImage, screenWidth / 2, 70 + i * 20 - 1, Graphics.HCENTER | Graphics.TOP);
                } else {
                    g.drawImage(buttonImage, screenWidth / 2, 70 + i * 20 - 1, Graphics.HCENTER | Graphics.TOP);
                }

                TextPainter.drawText(g, submenuItems[i], screenWidth / 2, 70 + i * 20 + 3, 20, 0, TextPainter.smallFont);

                // The clip is reset to the whole screen after each item, so the next button is
                // never cut off by a clip left from drawing text.
                g.setClip(0, 0, screenWidth, screenHeight);
            }
        } else if (state.equals("menu")) {

            // Kill the intro.
            game.introImage = null;

            // Every menu paint calls stop on the intro player; an exception from that call is
            // printed and the menu still draws.
            try {
                game.introPlayer.stop();
            } catch (Exception no) {
                System.out.println("Exception in Playing Intro Sound " + no);
            }

            g.drawImage(backgroundImage, 0, 0, Graphics.TOP | Graphics.LEFT);

            // After a game has started, item 0 reads Continue while no result has been shown and
            // Play Again after one has; before that it keeps its first text, Start Game.
            if ((game.botArmyCanvas.gameStarted == 1) && (game.botArmyCanvas.resultShown == 0)) {
                menuItems[0] = "Continue";
            } else if ((game.botArmyCanvas.gameStarted == 1) && (game.botArmyCanvas.resultShown == 1)) {
                menuItems[0] = "Play Again";

            }

            for (int i = 0; i < menuItems.length; i++) {
                if (i == selectedIndex) {
                    g.drawImage(buttonHoverImage, screenWidth / 2, 70 + i * 20 - 1, Graphics.HCENTER | Graphics.TOP);
                } else {
                    g.drawImage(buttonImage, screenWidth / 2, 70 + i * 20 - 1, Graphics.HCENTER | Graphics.TOP);
                }

                TextPainter.drawText(g, menuItems[i], screenWidth / 2, 70 + i * 20 + 3, 20, 0, TextPainter.smallFont);

                g.setClip(0, 0, screenWidth, screenHeight);
            }

            // The shrink step runs before the squares are drawn, so the first menu paint already
            // shows side 24. It continues 18, 12, 6, 0 as gridX climbs back to 11; at 0 the phase
            // and introStarted return to 0.
            if ((transitionWidth > 0) && (transitionPhase == 1)) {

                gridX += 3;
                gridY += 3;
                transitionWidth -= 6;
                transitionHeight -= 6;

                if (transitionWidth <= 0) {
                    transitionPhase = 0;
                    introStarted = 0;
                }

            }

            // Drawing the rectangles
            for (int a = 0; a < 8; a++) {
                for (int y = 0; y < 10; y++) {
                    g.setColor(0, 0, 0);
                    g.fillRect(gridX + (a * 22), gridY + (y * 22), transitionWidth, transitionHeight);

                }
            }

        } else if (state.equals("instruction")) {
            // Instruction screen: a white outline around the title, the clipped text rows, and a
            // Back box; only '#' leaves it.
            g.drawImage(backgroundImage, 0, 0, Graphics.TOP | Graphics.LEFT);

            g.setColor(255, 255, 255);
            g.drawRect(44, 60, 86, 15);
            g.setColor(0, 0, 0);

            TextPainter.drawText(g, "Instructions", screenWidth / 2, 65, 20, 0, TextPainter.largeFont);
            // The text window runs from y 90 to the bottom of the screen, room for the seven
            // lines. scrollOffset is 0 here, because it changes only on the about screen.
            g.setClip(0, 90, screenWidth, screenHeight - 90);

            for (int i = 0; i < instructionLines.length; i++) {
                TextPainter.drawText(g, instructionLines[i], screenWidth / 2, 90 + i * 14 + scrollOffset, 20, 0, TextPainter.smallFont);
            }

            g.setClip(0, 0, screenWidth, screenHeight);
            g.setColor(255, 255, 255);
            // The Back box is 35 by 14 pixels, 40 pixels in from the right edge, with its top at y
            // 186 given the fixed height of 204.
            g.drawRect(screenWidth - 40, screenHeight - 18, 35, 14);
            TextPainter.drawText(g, "Back", screenWidth - 22, screenHeight - 14, 20, 0, TextPainter.largeFont);

        } else if (state.equals("topscore")) {

            g.drawImage(backgroundImage, 0, 0, Graphics.TOP | Graphics.LEFT);

            g.setColor(255, 255, 255);
            g.drawRect(44, 60, 86, 15);
            g.setColor(0, 0, 0);

            TextPainter.drawText(g, "Top Score", screenWidth / 2, 65, 20, 0, TextPainter.largeFont);
            g.setClip(0, 0, screenWidth, screenHeight);

            // Scores are reloaded into the shared arrays on every paint, and then one row fewer
            // than the array length is listed: names at x 50, scores at x 120, row i at y 90 +
            // 20i.
            RecordStorage.loadScores(RecordStorage.playerNames, RecordStorage.playerScores);

            for (int i = 0; i < RecordStorage.playerScores.length - 1; i++) {

                TextPainter.drawText(g, "" + RecordStorage.playerNames[i], 50, i * 20 + 90, 20, 0, TextPainter.largeFont);

                TextPainter.drawText(g, "" + RecordStorage.playerScores[i], 120, i * 20 + 90, 20, 0, TextPainter.largeFont);
            }

            //Drawing the scorecard borders
            g.setClip(0, 0, screenWidth, screenHeight);

            g.setColor(255, 255, 255);
            // n horizontal lines at y 85 + 20i enclose the n - 1 listed rows; with n = 6 the lines
            // run from 85 to 185 around five rows.
            for (int i = 0; i < RecordStorage.playerScores.length; i++) {
                g.drawLine(5, 85 + i * 20, screenWidth - 5, 85 + i * 20);
            }

            // Three vertical lines at x 5, screenWidth / 2 and screenWidth - 5 (5, 88 and 171 on a
            // 176-pixel screen) run from the top line down to the last one.
            for (int z = 0; z < 3; z++) {
                g.drawLine(5 + z * ((screenWidth / 2) - 5), 85, 5 + z * ((screenWidth / 2) - 5), 85
                        + (RecordStorage.playerScores.length - 1) * 20);

            }

            g.setClip(0, 0, screenWidth, screenHeight);
            g.setColor(255, 255, 255);
            g.drawRect(screenWidth - 40, screenHeight - 18, 35, 14);
            TextPainter.drawText(g, "Back", screenWidth - 22, screenHeight - 14, 20, 0, TextPainter.largeFont);

        } else if (state.equals("wannacompete")) {

            // The blue fill is overdrawn by the full-screen background. The star key opens the
            // compete screen from here and '#' returns to the menu.
            g.setColor(96, 155, 243);
            g.fillRect(0, 0, screenWidth, screenHeight);

            g.setColor(0, 0, 128);

            g.drawImage(backgroundImage, 0, 0, Graphics.TOP | Graphics.LEFT);

            g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));

            g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));

            TextPainter.drawText(g, "Submit your score to", screenWidth / 2, 70, 20, 0, TextPainter.smallFont);

            TextPainter.drawText(g, "compete with gamers", screenWidth / 2, 85, 20, 0, TextPainter.smallFont);

            TextPainter.drawText(g, "all round the globe.", screenWidth / 2, 100, 20, 0, TextPainter.smallFont);

            TextPainter.drawText(g, "(This feature will", screenWidth / 2, 115, 20, 0, TextPainter.smallFont);

            TextPainter.drawText(g, "depend on carrier ", screenWidth / 2, 130, 20, 0, TextPainter.smallFont);

            TextPainter.drawText(g, "networks and handset", screenWidth / 2, 145, 20, 0, TextPainter.smallFont);

            TextPainter.drawText(g, "compatibility.)", screenWidth / 2, 160, 20, 0, TextPainter.smallFont);

            g.setClip(0, 0, screenWidth, screenHeight);
            g.setColor(255, 255, 255);

            // The Yes box is drawn at the left edge and the No box at the right edge, each 30 by
            // 14 pixels.
            g.drawRect(screenWidth - 33, screenHeight - 18, 30, 14);
            g.drawRect(4, screenHeight - 18, 30, 14);

            TextPainter.drawText(g, "No", screenWidth - 18, screenHeight - 14, 20, 0, TextPainter.largeFont);

            TextPainter.drawText(g, "Yes", 18, screenHeight - 14, 20, 0, TextPainter.largeFont);

            g.setClip(0, 0, screenWidth, screenHeight);
            g.setColor(0, 0, 0);

        } else if (state.equals("about")) {

            // About screen: the title, a short window of scrolling rows, blinking arrows and a
            // Back box.
            g.drawImage(backgroundImage, 0, 0, Graphics.TOP | Graphics.LEFT);

            g.setColor(255, 255, 255);
            g.drawRect(44, 60, 86, 15);
            g.setColor(0, 0, 0);

            TextPainter.drawText(g, "About", screenWidth / 2, 65, 20, 0, TextPainter.largeFont);

            // Only rows whose base y (105 + 14i + scrollOffset) lies strictly between 100 and 150
            // are drawn, 10 pixels lower. At offset 0 that is rows 0 to 3, at 105, 119, 133 and
            // 147; row 4 at 161 is skipped.
            for (int i = 0; i < aboutLines.length; i++) {
                if (((105 + i * 14 + scrollOffset) > 100) && ((105 + i * 14 + scrollOffset) < 150)) {
                    TextPainter.drawText(g, aboutLines[i], screenWidth / 2, 105 + i * 14 + scrollOffset + 10, 20, 0, TextPainter.smallFont);
                }
            }
            g.setClip(0, 0, screenWidth, screenHeight);

            // With 14 rows the text end, 105 + 196 = 301, exceeds 204 - 105 = 99, so this test
            // holds and the scroll code runs.
            if ((105 + aboutLines.length * 14) > (screenHeight - 105)) {

                // Direction 1 adds 5 until the offset is back at 0. Direction 2 subtracts 5 while
                // 301 + offset > 159, stopping at -145, where the last row's base y is 142, inside
                // the window.
                if (scrollDirection == 1) {
                    if (scrollOffset < 0) {
                        scrollOffset += 5;
                    }

                } else if (scrollDirection == 2) {
                    if ((105 + aboutLines.length * 14 + scrollOffset) > (screenHeight - 105 + 60)) {
                        scrollOffset -= 5;
                    }
                }
            }

            g.setClip(0, 0, screenWidth, screenHeight);
            // The up arrow shows while the offset is below 0, and the down arrow while the same
            // end bound used for scrolling still holds; the down arrow's bottom edge sits at 204 -
            // 105 + 80 = 179.
            if ((105 + aboutLines.length * 14) > (screenHeight - 105)) {
                if (scrollOffset < 0) {
                    if (frameCount % 8 != 0) {
                        g.drawImage(arrowUpImage, screenWidth / 2, 97, Graphics.HCENTER | Graphics.TOP);
                    }
                }
                if ((105 + aboutLines.length * 14 + scrollOffset) > (screenHeight - 105 + 60)) {
                    if (frameCount % 8 != 0) {
                        g.drawImage(arrowDownImage, screenWidth / 2, screenHeight - 105 + 80, Graphics.HCENTER | Graphics.BOTTOM);
                    }
                }
            }

            g.setClip(0, 0, screenWidth, screenHeight);
            g.setColor(255, 255, 255);
            g.drawRect(screenWidth - 40, screenHeight - 18, 35, 14);
            TextPainter.drawText(g, "Back", screenWidth - 22, screenHeight - 14, 20, 0, TextPainter.largeFont);

        } else if (state.equals("HOF")) {
            // Global scorecard screen: Back on the right and Continue on the left. The star key
            // opens the hall-of-fame screen and '#' returns to the menu.
            g.drawImage(backgroundImage, 0, 0, Graphics.TOP | Graphics.LEFT);

            g.setColor(255, 255, 255);
            g.drawRect(30, 60, 116, 15);
            g.setColor(0, 0, 0);

            TextPainter.drawText(g, "Global Scorecard", screenWidth / 2, 65, 20, 0, TextPainter.largeFont);

            TextPainter.drawText(g, "Retrieval of Global", screenWidth / 2, 100, 20, 0, TextPainter.smallFont);
            TextPainter.drawText(g, "Scorecard will depend", screenWidth / 2, 115, 20, 0, TextPainter.smallFont);
            TextPainter.drawText(g, "on carrier networks", screenWidth / 2, 130, 20, 0, TextPainter.smallFont);
            TextPainter.drawText(g, "and handset", screenWidth / 2, 145, 20, 0, TextPainter.smallFont);
            TextPainter.drawText(g, "compatibility.", screenWidth / 2, 160, 20, 0, TextPainter.smallFont);

            g.setClip(0, 0, screenWidth, screenHeight);
            g.setColor(255, 255, 255);
            g.drawRect(screenWidth - 40, screenHeight - 18, 35, 14);
            g.drawRect(4, screenHeight - 18, 60, 14);
            TextPainter.drawText(g, "Back", screenWidth - 22, screenHeight - 14, 20, 0, TextPainter.largeFont);

            TextPainter.drawText(g, "Continue", 33, screenHeight - 14, 20, 0, TextPainter.largeFont);

            g.setClip(0, 0, screenWidth, screenHeight);
            g.setColor(0, 0, 0);

        } else if (state.equals("setcountry")) {

            // The fill uses a fixed 240 by 320 area, independent of screenWidth.
            g.setColor(0, 0, 0);
            g.fillRect(0, 0, 240, 320);

            TextPainter.drawText(g, "select your country", screenWidth / 2, 10, 20, 0, TextPainter.smallFont);
            TextPainter.drawText(g, "{", 10, 30, 20, 0, TextPainter.smallFont);
            TextPainter.drawText(g, "}", screenWidth - 9, 30, 20, 0, TextPainter.smallFont);

            // At most 15 letters fit; past 'o' the row scrolls with the selection
            for (int i = 0; i < 15; i++) {
                if (countryIndex < 15) {
                    if (i == countryIndex) {
                        TextPainter.drawText(g, countryLetters[i], 18 + (i * 10), 30, 20, 0, TextPainter.largeFont);
                    } else {
                        TextPainter.drawText(g, countryLetters[i], 18 + (i * 10), 30, 20, 0, TextPainter.smallFont);
                    }
                } else {
                    // From countryIndex 15 on, the row shows letters countryIndex - 14 to
                    // countryIndex, with the selected letter always in the last slot; at 20 ('u')
                    // the first slot shows 'g', and at 25 ('z') it shows 'l'.
                    if (i == 14) {

                        TextPainter.drawText(g, countryLetters[i + (countryIndex - 14)], 18 + (i * 10), 30, 20, 0, TextPainter.largeFont);

                    } else {
                        TextPainter.drawText(g, countryLetters[i + (countryIndex - 14)], 18 + (i * 10), 30, 20, 0, TextPainter.smallFont);

                    }
                }
            }

            // Country rows are listed 10 pixels apart from y 50, with the selected one in the
            // large font; the longest row, 12 entries, ends at y 160.
            for (int a = 0; a < countries[countryIndex].length; a++) {
                if (a == countryItemIndex) {
                    TextPainter.drawText(g, countries[countryIndex][a], screenWidth / 2, 50 + (a * 10), 20, 0, TextPainter.largeFont);
                } else {
                    TextPainter.drawText(g, countries[countryIndex][a], screenWidth / 2, 50 + (a * 10), 20, 0, TextPainter.smallFont);
                }
            }
        }
    }

    public final void keyPressed(int keyCode) {

        // Each case also accepts the listed negative and small positive codes.
        switch (keyCode) {
            // Up: moves the selection up (from 0 it wraps to the last item), starts backward
            // scrolling on the about screen, or moves up the country list, wrapping to its last
            // entry.
            case -1:
            case 1:
            case KEY_NUM2:

                if (state.equals("menu")) {
                    selectedIndex--;
                    if (selectedIndex < 0) {
                        selectedIndex = menuItems.length - 1;
                    }
                } else if (state.equals("submenu")) {
                    selectedIndex--;
                    if (selectedIndex < 0) {
                        selectedIndex = submenuItems.length - 1;
                    }
                } else if (state.equals("about")) {
                    scrollDirection = 1;
                } else if (state.equals("setcountry")) {
                    countryItemIndex = ((countryItemIndex <= 0) ? countries[countryIndex].length - 1 : countryItemIndex - 1);
                }
                break;


            // Down: moves the selection down, wrapping from the last item back to 0, starts
            // forward scrolling on the about screen, or moves down the country list.
            case -6:
            case 6:
            case KEY_NUM8:
                if (state.equals("menu")) {
                    selectedIndex++;
                    if (selectedIndex > menuItems.length - 1) {
                        selectedIndex = 0;
                    }
                } else if (state.equals("submenu")) {
                    selectedIndex++;
                    if (selectedIndex > submenuItems.length - 1) {
                        selectedIndex = 0;
                    }
                } else if (state.equals("about")) {
                    scrollDirection = 2;
                } else if (state.equals("setcountry")) {
                    countryItemIndex = ((countryItemIndex >= countries[countryIndex].length - 1) ? 0 : countryItemIndex + 1);
                }
                break;

            // Left: steps back one letter on the country screen, wrapping from 'a' to 'z'.
            case -2:
            case 2:
            case KEY_NUM4:

                if (state.equals("setcountry")) {
                    countryIndex = ((countryIndex <= 0) ? countryIndex + 25 : countryIndex - 1);
                }
                // This reset happens in every state, not only on the country screen, so the item
                // index is always valid for the row currently chosen.
                countryItemIndex = 0;

                break;

            // Right: steps forward one letter, wrapping from 'z' back to 'a'.
            case -5:
            case 5:
            case KEY_NUM6:
                if (state.equals("setcountry")) {
                    countryIndex = ((countryIndex >= 25) ? 0 : countryIndex + 1);
                }
                countryItemIndex = 0;
                break;


            case -20:
            case 20:
            case KEY_NUM5:

                // Fire resets the scroll in every state, so on the about screen it jumps back to
                // the top.
                scrollOffset = 0;

                if (state.equals("intro")) {
                    // Only raises the flag; the squares grow and the switch to the menu happen
                    // over the next paints.
                    introStarted = 1;
                } else if (state.equals("topscore")) {
                    state = "HOF";
                } else if (state.equals("menu")) {
                    if (selectedIndex == 0) // Start Game
                    {
                        // The reset block runs only after a result has been shown, which is when
                        // item 0 reads Play Again: it restarts at level 1 with step 2, delay 10
                        // and a score of 0. On a first start or after Continue, the game canvas
                        // resumes unchanged.
                        game.botArmyCanvas.gameStarted = 1;
                        if (game.botArmyCanvas.resultShown == 1) {

                            game.botArmyCanvas.resetLevel();
                            game.botArmyCanvas.resultShown = 0;

                            game.botArmyCanvas.currentScene = 0;
                            game.botArmyCanvas.introPage = 2;
                            game.botArmyCanvas.introPageFrame = 0;

                            game.botArmyCanvas.level = 1;
                            game.botArmyCanvas.robotStep = 2;
                            game.botArmyCanvas.robotDelay = 10;
                            game.botArmyCanvas.monsterStep = 2;
                            game.botArmyCanvas.monsterDelay = 10;

                            game.botArmyCanvas.playerScore = 0;

                        }

                        game.display.setCurrent(game.botArmyCanvas);
                    } else if (selectedIndex == 1) // Instruction
                    {
                        scrollOffset = 0;
                        state = "instruction";
                    } else if (selectedIndex == 2) // Sound
                    {
                        // The current label text decides the toggle, so the label and soundOn must
                        // change together; the intro player reads soundOn on each intro paint.
                        if (menuItems[selectedIndex].equals("Sound(on)")) {
                            menuItems[selectedIndex] = "Sound(off)";
                            game.botArmyCanvas.soundOn = false;
                        } else if (menuItems[selectedIndex].equals("Sound(off)")) {
                            menuItems[selectedIndex] = "Sound(on)";
                            game.botArmyCanvas.soundOn = true;
                        }
                    } else if (selectedIndex == 3) // Top Score
                    {
                        state = "topscore"; // Local Scorecard

                    } else if (selectedIndex == 4) // About
                    {
                        state = "about";

                    } else if (selectedIndex == 5) // Quit
                    {
                        GameExit.quit(game);
                    }
                } else if (state.equals("submenu")) {
                    if (selectedIndex == 0) // Continue
                    {
                        // Continue shows the game canvas as it is, while New Game applies the same
                        // reset as Play Again, whether or not a result has been shown.
                        game.display.setCurrent(game.botArmyCanvas);
                    } else if (selectedIndex == 1) // New Game
                    {
                        game.botArmyCanvas.resetLevel();
                        game.botArmyCanvas.resultShown = 0;

                        game.botArmyCanvas.currentScene = 0;
                        game.botArmyCanvas.introPage = 2;
                        game.botArmyCanvas.introPageFrame = 0;

                        game.botArmyCanvas.level = 1;
                        game.botArmyCanvas.robotStep = 2;
                        game.botArmyCanvas.robotDelay = 10;
                        game.botArmyCanvas.monsterStep = 2;
                        game.botArmyCanvas.monsterDelay = 10;

                        game.botArmyCanvas.playerScore = 0;

                        game.display.setCurrent(game.botArmyCanvas);
                    } else if (selectedIndex == 2) // Main Menu
                    {
                        state = "menu";
                        // The selection is reset because the main menu and the submenu share
                        // selectedIndex.
                        selectedIndex = 0;
                    } else if (selectedIndex == 3) // Quit
                    {
                        GameExit.quit(game);
                    }
                } else if (state.equals("setcountry")) {

                    // The chosen country is stored on the game object; then a new score form,
                    // listing name, email, country and score, replaces the current screen.
                    game.country = countries[countryIndex][countryItemIndex];

                    // Ask to Submit the Score
                    game.scoreForm = new ScoreForm(game);
                    game.scoreForm.append("Name: " + game.playerName + "\nEmail: " + game.playerEmail + "\nCountry: " + game.country + "\n" + "Score : "
                            + game.botArmyCanvas.playerScore);
                    game.display.setCurrent(game.scoreForm);
                }
                break;


            case -21:
            case 21:
            case KEY_STAR:
                // Star opens a new hall-of-fame screen from HOF or a new compete screen from
                // wannacompete; other states ignore it.
                if (state.equals("HOF")) {
                    game.hallOfFameForm = new HallOfFameScreen(game);

                    game.display.setCurrent(game.hallOfFameForm);
                } else if (state.equals("wannacompete")) {
                    game.competeForm = new CompeteScreen(game);
                    game.display.setCurrent(game.competeForm);
                }

                break;
            case -22:
            case 22:
            // '#' returns to the menu from whatever state is current except loading, which must
            // finish loading the images first. selectedIndex is left unchanged.
            case KEY_POUND:

                if (!state.equals("loading")) {
                    state = "menu";
                }
                break;
            default:
                break;
        }
    }

    /**
     * Any key release stops the about scrolling, so the text moves only while up or down is held.
     */
    public final void keyReleased(int keyCode) {
        scrollDirection = 0;
    }
}
