/*
 * Runs a two-sided wall-breaking game on a Canvas whose paint method both advances and draws
 * everything, so each repaint is one game step. Scene 0 shows four intro pages. Scene 1 is the
 * battle: the player's launcher fires bots up a grid of 20-pixel columns at a moving enemy wall,
 * while enemy bots spawn near the top and walk down toward the player's wall. keyPressed only sets
 * flags and counters such as launching, slidingLeft, paused and introPage, and the next paint acts
 * on them. resetLevel puts every per-level field back to its start values. The three player bots
 * and three enemy bots live in fixed slots whose free, active, moving, hit and recoil fields are
 * kept in step by hand across paint, keyPressed and resetLevel.
 */
import java.util.Random;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class BotArmyCanvas extends Canvas {

	/**
	 * Owning MIDlet. paint reads the menu canvas's background and arrow images through it, and
	 * keyPressed uses its display to switch to the menu canvas or to a new top-score form.
	 */
	private FrankensteinBotArmy_M2 midlet;
	/**
	 * Screen width, read once from getWidth in the constructor; used to place the story text, the
	 * page titles and the pause boxes.
	 */
	private int W;
	/**
	 * Fixed at 204 rather than read from the canvas. Every clip reset, the result summary rows and
	 * the pause box are laid out against this height.
	 */
	private int H;
	int gameStarted = 0;
	/**
	 * Set to 1 when the fire key leaves the result screen of a lost level, just before the stored
	 * high scores are loaded.
	 */
	int resultShown = 0;
	/**
	 * Flipped by the pound key group in keyPressed; paint reads it to choose between the game
	 * scenes and the pause box.
	 */
	private boolean paused = false;
	boolean soundOn = true;
	boolean levelInitialized = false;
	/**
	 * Set by the left or right key and acted on by paint, which moves the launcher one 20-pixel
	 * column over four frames and then clears the flag.
	 */
	private boolean slidingLeft = false;
	private boolean slidingRight = false;
	/**
	 * True from the fire key until the launch animation ends; paint then hands over to
	 * launchPending and launcherReturning.
	 */
	boolean launching = false;
	/**
	 * True once the launcher has finished rising and shows a bot. The fire key needs it and clears
	 * it when a launch starts.
	 */
	boolean launcherReady = false;
	/**
	 * True while the launcher climbs in from below the grid. Power-up cells are rolled only in
	 * this phase, and the keys that slide or fire are ignored during it.
	 */
	boolean launcherRising = true;
	/**
	 * Set on the last frame of the launch animation. Later in the same paint it creates a Robot in
	 * the first free player slot and is cleared, whether or not a slot was free.
	 */
	boolean launchPending = false;
	/**
	 * Blocks new slide and launch keys while a slide, a launch or the launcher's return is in
	 * progress. The step that finishes each of these movements clears it again.
	 */
	boolean inputLocked = false;
	/**
	 * Checked before a launch starts and while it animates. This class only clears it: at the end
	 * of each slide and in resetLevel.
	 */
	boolean launchBlocked = false;
	boolean botTypeChosen = false;
	/**
	 * Starts true so that the first battle frame spawns an enemy bot. After a spawn it is set
	 * again only once all three enemy slots are free.
	 */
	boolean spawnPending = true;
	/**
	 * Set when an enemy bot breaks the core of the player's wall. While true, the player's wall
	 * neither moves nor takes hits, and the slide and fire keys are refused.
	 */
	boolean playerWallBroken = false;
	/**
	 * Set when a player bot breaks the enemy core. While true, enemy bots get no update calls and
	 * the enemy wall neither moves nor takes hits.
	 */
	boolean enemyWallBroken = false;
	/**
	 * Raised on the 60th frame of a result screen and cleared by resetLevel.
	 */
	private boolean summaryShown = false;
	/**
	 * 1 from the first frame of a result screen until its frame counter passes 70. While it is 1,
	 * the fire key cannot leave the result screen.
	 */
	private int resultBusy;
	/**
	 * 0 for the intro pages and 1 for the battle; paint draws the pause box for any other value.
	 */
	int currentScene;
	/**
	 * Intro page 1 to 4, moved on by the fire key. It becomes 0 after the last page, which is the
	 * condition for the battle to start.
	 */
	int introPage;
	private int introTick;
	/**
	 * 1 scrolls the story up, 2 scrolls it down and 0 stops. The up and down keys set it on intro
	 * page 1, and any key release clears it.
	 */
	private int storyScrollDirection;
	/**
	 * Counts every paint call, paused or not. The story page hides its scroll arrows on frames
	 * where it is a multiple of 8, which makes them blink.
	 */
	private int tick;
	/**
	 * Vertical shift of the story text, 0 or negative. The scroll code keeps it between -120 and 0
	 * for the 14 story lines.
	 */
	private int storyScrollOffset;
	/**
	 * Becomes 1 once the level is won, either when a player bot breaks the enemy core or when its
	 * core follow-through ends. It freezes the movement of both walls and starts the win result
	 * screen.
	 */
	private int winState = 0;
	/**
	 * Becomes 1 once the level is lost, either when an enemy bot breaks the player's core or when
	 * its core follow-through ends. It freezes both walls and starts the loss result screen.
	 */
	private int loseState = 0;
	private int gameTick;
	/**
	 * Levels won so far, raised by the fire key after a win. From 6 on, the walls move faster and
	 * new bots get step 4 and delay 5 instead of 2 and 10.
	 */
	int level;
	/**
	 * Top-left positions of the three bot groups on intro pages 2 and 3. Each page sets them again
	 * on its first frame.
	 */
	private int monstersX;
	private int monstersY;
	private int robotsX;
	private int robotsY;
	private int mummiesX;
	private int mummiesY;
	/**
	 * Positions of the three arrows and their "kills" labels on intro page 3, one per highlighted
	 * bot.
	 */
	private int[] introBotXarr = new int[3];
	private int[] introBotYarr = new int[3];
	/**
	 * Which group intro page 3 draws with its walking sprite, 1 to 3; the other two groups show
	 * front-facing sprites.
	 */
	private int highlightedBot;
	/**
	 * Frame count within the current intro page. The fire key sets it to 0, so the first frame of
	 * a page sees 1 and places that page's sprites.
	 */
	int introPageFrame = 0;
	/**
	 * Positions of the nitro, hammer and shield icons as they slide in on intro page 4.
	 */
	private int introNitroX;
	private int introNitroY;
	private int introHammerX;
	private int introHammerY;
	private int introShieldX;
	private int introShieldY;
	/**
	 * Total carried across levels. A win adds levelScore plus 100, a loss adds levelScore, and
	 * after a loss it is compared with the five stored high scores.
	 */
	int playerScore = 0;
	/**
	 * Player points this level for enemy wall blocks: 5, 10 and 20 for the three rows from the
	 * outside in, and 30 for the core.
	 */
	private int levelScore;
	/**
	 * Enemy points on the same scale, for blocks of the player's wall; drawn at the left end of
	 * the score bar.
	 */
	private int enemyScore;
	/**
	 * Enemy wall blocks broken by the player's bots this level, core included; shown as the damage
	 * line of the result summary.
	 */
	private int wallDamage;
	/**
	 * Player wall blocks broken by enemy bots this level.
	 */
	private int enemyWallDamage;
	/**
	 * Frames since the level was won or lost; they time the result banner, the summary and the
	 * fire-key lock.
	 */
	private int winFrame;
	private int loseFrame;
	/**
	 * Step and delay given to every new player bot and enemy bot. The story page and levels below
	 * 6 set them to 2 and 10; from level 6 they are 4 and 5.
	 */
	int robotStep = 0;
	int robotDelay = 0;
	int monsterStep = 0;
	int monsterDelay = 0;
	/**
	 * Column index 12 - i, used to wrap a wall's middle row while column i is being moved.
	 */
	private int enemyMirrorIndex;
	private int playerMirrorIndex;
	// x positions of the blocks of Frankenstein's wall (three rows and the core)
	private int[] enemyRow3X = { -40, -20, 0, 20, 40, 60, 80, 100, 120,
			140, 160, 180, 200 };
	private int[] enemyRow2X = { -40, -20, 0, 20, 40, 60, 80, 100, 120,
			140, 160, 180, 200 };
	private int[] enemyRow1X = { -40, -20, 0, 20, 40, 60, 80, 100, 120,
			140, 160, 180, 200 };
	private int[] enemyCoreX = { -40, -20, 0, 20, 40, 60, 80, 100, 120,
			140, 160, 180, 200 };
	// x positions of the blocks of the player's wall
	private int[] playerRow1X = { -40, -20, 0, 20, 40, 60, 80, 100, 120,
			140, 160, 180, 200 };
	private int[] playerRow2X = { -40, -20, 0, 20, 40, 60, 80, 100, 120,
			140, 160, 180, 200 };
	private int[] playerRow3X = { -40, -20, 0, 20, 40, 60, 80, 100, 120,
			140, 160, 180, 200 };
	private int[] playerCoreX = { -40, -20, 0, 20, 40, 60, 80, 100, 120,
			140, 160, 180, 200 };
	/**
	 * Per column, 1 while a block stands and 0 once it is broken. The enemy wall is hit row 3
	 * first, then row 2, row 1 and the core; row 3 is drawn lowest, nearest the player. Core
	 * blocks are never drawn.
	 */
	private int[] enemyCoreAlive = { 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1 };
	private int[] enemyRow1Alive = { 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1 };
	private int[] enemyRow2Alive = { 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1 };
	private int[] enemyRow3Alive = { 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1 };
	/**
	 * The player's wall is hit row 1 first, then row 2, row 3 and the core; row 1 is drawn
	 * highest, nearest the enemy.
	 */
	private int[] playerRow1Alive = { 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1 };
	private int[] playerRow2Alive = { 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1 };
	private int[] playerRow3Alive = { 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1 };
	private int[] playerCoreAlive = { 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1 };
	private int spareCounter;
	/**
	 * Top y of the enemy wall; its three rows are drawn at +0, +5 and +10.
	 */
	private int enemyWallY;
	/**
	 * Top y of the player's wall; its three rows are drawn at +0, +5 and +10.
	 */
	private int playerWallY;
	/**
	 * Dust animation counter shared by all three player bots while they advance. Only resetLevel
	 * sets it back to 0.
	 */
	int robotHitFrame;
	/**
	 * Launcher rises completed in this level. Power-ups are placed during a rise in which it is a
	 * multiple of 5.
	 */
	private int launchCount;
	/**
	 * Launcher sprite position. Each rise starts at 76, 268, below the grid, and climbs 6 pixels a
	 * frame for 20 frames, ending at y 148.
	 */
	int launcherX;
	int launcherY;
	/**
	 * Frames of the current rise, 0 to 20; it also times when the rolled power-up cells are fixed.
	 */
	int launcherStep;
	/**
	 * 1 while the empty launcher slides off to the left after a launch, 0 otherwise.
	 */
	int launcherReturning;
	private int laneStartX;
	/**
	 * Y of grid row 0. Power-up cells are placed at gridTop + row * 20 pixels.
	 */
	private int gridTop;
	/**
	 * Launch animation frame; the launch ends on the frame it reaches 4.
	 */
	private int launchFrame;
	/**
	 * Where a launched bot is created. It moves with the launcher, 20 pixels per finished slide,
	 * and returns to 80, 174 after each launch.
	 */
	private int launchX;
	private int launchY;
	/**
	 * Grid column of the launcher. It is 4 at the start of each launch, changes by one per
	 * finished slide, and is passed to each new Robot.
	 */
	int launchColumn;
	/**
	 * Grid row of the launcher, set to 9. Slides and launch animations proceed only while it is 9.
	 */
	private int launchRow;
	/**
	 * Walk-cycle counter for the sprites on intro pages 2 and 3.
	 */
	private int animFrame;
	/**
	 * Frames of the current slide, 0 to 4.
	 */
	private int slideStep;
	/**
	 * Type 0 to 2 of the bot waiting on the launcher. It selects that bot's sprite and becomes the
	 * type of the Robot created at launch.
	 */
	private int botType;
	/**
	 * 1 when player slot 0, 1 or 2 can take a new launch. Creating a bot there clears it, and the
	 * end of that bot's follow-through after a hit sets it again.
	 */
	int robotSlotFree0;
	int robotSlotFree1;
	int robotSlotFree2;
	/**
	 * 1 while the Robot in that slot gets update calls each frame.
	 */
	int[] robotActive = new int[3];
	/**
	 * Set to 0 when an enemy bot's follow-through ends and by resetLevel.
	 */
	int[] monsterState = new int[3];
	/**
	 * 1 enables that bot's wall-hit tests, its walk drawing and its follow-through after a hit.
	 * The end of the follow-through sets it back to 0.
	 */
	int robotMoving0;
	int robotMoving1;
	int robotMoving2;
	/**
	 * Wall depth a player bot just hit: 1 to 3 for the rows from the outside in, 4 for the core.
	 * The next latch copies it into robotRecoil and sets it to 0, and the end of the
	 * follow-through sets it to -1.
	 */
	private int robotHit0;
	private int robotHit1;
	private int robotHit2;
	/**
	 * Latched hit depth that drives the bot's follow-through after a hit; 0 when there is none.
	 */
	private int robotRecoil0;
	private int robotRecoil1;
	private int robotRecoil2;
	/**
	 * Frames travelled since the hit. The follow-through ends at 2, 6, 9 or 15 frames for depths 1
	 * to 4.
	 */
	private int robotRecoilStep0;
	private int robotRecoilStep1;
	private int robotRecoilStep2;
	/**
	 * Walk-cycle counters per slot. Types 0 and 2 step through seven sprite frames, type 1 through
	 * three.
	 */
	private int spriteFrame0;
	private int spriteFrame1;
	private int spriteFrame2;
	/**
	 * Last rolled enemy bot type, 0 to 2, and grid column, 0 to 7. A spawn is placed at x = column
	 * * 20, y 34, row 1.
	 */
	private int spawnType;
	private int spawnX;
	private int spawnY;
	private int spawnColumn;
	private int spawnRow;
	/**
	 * Where the bomb was when an enemy bot stepped onto it. It is kept because the bomb itself is
	 * moved off the grid at that moment.
	 */
	private int explosionX;
	private int explosionY;
	/**
	 * Enemy slot bookkeeping, in the same shape as the player's: free for a new spawn, active for
	 * update calls, moving for wall hits and drawing.
	 */
	int monsterSlotFree0;
	int monsterSlotFree1;
	int monsterSlotFree2;
	int monsterActive0;
	int monsterActive1;
	int monsterActive2;
	int monsterMoving0;
	int monsterMoving1;
	int monsterMoving2;
	/**
	 * Enemy hit depth, latched into monsterRecoil. The follow-through ends after 2, 6, 9 or 12
	 * frames, and the core case ends the level as a loss.
	 */
	private int monsterHit0;
	private int monsterHit1;
	private int monsterHit2;
	private int monsterRecoil0;
	private int monsterRecoil1;
	private int monsterRecoil2;
	private int monsterRecoilStep0;
	private int monsterRecoilStep1;
	private int monsterRecoilStep2;
	/**
	 * -1 means no nitro, 0 means its cell is being rolled while the launcher rises, and 1 means it
	 * sits at nitroX, nitroY. The power and bomb states use the same three values.
	 */
	int nitroState;
	/**
	 * Counts frames while the nitro is placed.
	 */
	int nitroTimer;
	/**
	 * Grid cell of the nitro: column 0 to 7 and row 3 to 6.
	 */
	int nitroColumn;
	int nitroRow;
	int nitroX;
	int nitroY;
	int powerState;
	/**
	 * 0 draws the shield icon, 1 the hammer.
	 */
	int powerKind;
	int powerTimer;
	int powerColumn;
	int powerRow;
	int powerX;
	int powerY;
	int bombState;
	int bombTimer;
	int bombColumn;
	int bombRow;
	int bombX;
	int bombY;
	/**
	 * Bomb flash counter: it runs 1, 2, 3, then 4 resets it to 0. The bomb therefore shows bomb1,
	 * bomb2, bomb2, bomb1 and repeats every four counts.
	 */
	private int bombFrame;
	/**
	 * Three player bot slots. Empty slots hold a placeholder at -50, -50 with type -1, which
	 * matches none of the type branches in paint.
	 */
	private Robot[] robot = new Robot[3];
	/**
	 * Three enemy bot slots, using the same placeholder scheme as the player's slots.
	 */
	Vehicle[] monster = new Vehicle[3];
	/**
	 * Sprite images drawn by paint; the constructor does not set any of them.
	 */
	Image imgBrick;
	Image imgLauncher;
	Image imgCrane;
	Image imgCraneActive;
	Image imgRobot0Walk1;
	Image imgRobot0Walk2;
	Image imgRobot0Walk3;
	Image imgRobot0Walk4;
	Image imgRobot0Walk5;
	Image imgRobot1Walk1;
	Image imgRobot1Walk2;
	Image imgRobot2Walk1;
	Image imgRobot2Walk2;
	Image imgRobot2Walk3;
	Image imgRobot2Walk4;
	Image imgRobot2Walk5;
	Image imgRobot0Hit;
	Image imgRobot1Hit;
	Image imgRobot2Hit;
	Image imgRobot0Blast1;
	Image imgRobot0Blast2;
	Image imgRobot1Blast1;
	Image imgRobot1Blast2;
	Image imgRobot2Blast1;
	Image imgRobot2Blast2;
	Image imgMonster0Walk1;
	Image imgMonster0Walk2;
	Image imgMonster0Walk3;
	Image imgMonster0Walk4;
	Image imgMonster0Walk5;
	Image imgMonster1Walk1;
	Image imgMonster1Walk2;
	Image imgMonster2Walk1;
	Image imgMonster2Walk2;
	Image imgMonster2Walk3;
	Image imgMonster2Walk4;
	Image imgMonster2Walk5;
	Image imgMonster0Hit;
	Image imgMonster1Hit;
	Image imgMonster2Hit;
	Image imgMonster0Blast1;
	Image imgMonster0Blast2;
	Image imgMonster1Blast1;
	Image imgMonster1Blast2;
	Image imgMonster2Blast1;
	Image imgMonster2Blast2;
	Image imgExplosion1;
	Image imgExplosion2;
	Image imgExplosion3;
	Image imgExplosion4;
	Image imgShadow;
	Image imgGrid;
	Image imgDustSmall;
	Image imgDustModerate;
	Image imgDustBig;
	Image imgNitro;
	Image imgShield;
	Image imgShieldFrame1;
	Image imgShieldFrame2;
	Image imgShieldFrame3;
	Image imgHammer;
	Image imgScoreBar;
	Image imgRobot0Front1;
	Image imgRobot0Front2;
	Image imgRobot0Front3;
	Image imgRobot0Front4;
	Image imgRobot0Front5;
	Image imgRobot1Front1;
	Image imgRobot1Front2;
	Image imgRobot2Front1;
	Image imgRobot2Front2;
	Image imgRobot2Front3;
	Image imgRobot2Front4;
	Image imgRobot2Front5;
	Image imgArrow1;
	Image imgArrow2;
	Image imgArrow3;
	Image imgLevelWin;
	Image imgLevelLost;
	/**
	 * Digit images 0 to 9, loaded from /0.png to /9.png and indexed by the digit they show.
	 */
	private Image[] arrImgNumbers;
	Image imgBomb1;
	Image imgBomb2;
	/**
	 * robotRandom rolls the nitro cell, the launcher's bot type and enemy spawns; monsterRandom
	 * rolls the shield/hammer kind and the power and bomb cells.
	 */
	private Random robotRandom;
	private Random monsterRandom;
	/**
	 * Story text for intro page 1, drawn 15 pixels apart starting at y 85 plus the scroll offset.
	 */
	private String[] storyLines = { "Welcome to the ", "Battle of the Bots!",
			"Armed with three", "all time great Bots,", "defeats Frankenstein",
			"at his own game.", "Launch your Bots ", "and break through ",
			"Frankenstein's wall", "before his Bots ", "breach your wall.",
			"Once you are  ", "through the wall,", "you WIN." };

	/**
	 * Sets the intro positions, the launcher and lane start values, the empty slot flags and the
	 * placeholder bots, then loads the ten digit images. An exception inside the try block is
	 * printed and ends the constructor, so the images and placeholder bots after the failing step
	 * stay unset.
	 */
	BotArmyCanvas(FrankensteinBotArmy_M2 midlet) {
		this.midlet = midlet;
		W = getWidth();
		// Height is fixed at 204 rather than taken from the canvas.
		H = 204;
		TextPainter.initialize();
		new FontData();
		monstersX = 42;
		monstersY = 135;
		robotsX = 120;
		robotsY = 130;
		mummiesX = 80;
		mummiesY = 78;
		highlightedBot = 1;
		introBotXarr[0] = 76;
		introBotYarr[0] = 153;
		introBotXarr[1] = 105;
		introBotYarr[1] = 120;
		introBotXarr[2] = 56;
		introBotYarr[2] = 120;
		currentScene = 0;
		introPage = 1;
		introTick = 0;
		tick = 0;
		storyScrollOffset = 0;
		storyScrollDirection = 0;
		resultBusy = 0;
		bombFrame = 0;
		slideStep = 0;
		launcherX = 76;
		launcherY = 268;
		enemyWallY = 19;
		playerWallY = 194;
		laneStartX = 0;
		gridTop = 14;
		launchX = 80;
		launchY = 174;
		launchFrame = 0;
		animFrame = 0;
		robotSlotFree0 = 1;
		robotSlotFree1 = 1;
		robotSlotFree2 = 1;
		for (int i = 0; i < 3; i++) {
			robotActive[i] = 0;
			monsterState[i] = 0;
		}
		robotMoving0 = 0;
		robotMoving1 = 0;
		robotMoving2 = 0;
		spawnX = 0;
		spawnY = 0;
		spawnColumn = 0;
		spawnRow = 0;
		monsterSlotFree0 = 1;
		monsterSlotFree1 = 1;
		monsterSlotFree2 = 1;
		monsterActive0 = 0;
		monsterActive1 = 0;
		monsterActive2 = 0;
		nitroState = -1;
		nitroTimer = 0;
		gameTick = 0;
		powerState = -1;
		powerTimer = 0;
		bombState = -1;
		bombTimer = 0;
		bombFrame = 0;
		robotHitFrame = 0;
		launchCount = 0;
		spareCounter = 0;
		try {
			arrImgNumbers = new Image[10];
			robotRandom = new Random();
			monsterRandom = new Random();
			// Each resource path is built from the digit itself, from "/0.png" to "/9.png".
			for (int i = 0; i < 10; i++) {
				arrImgNumbers[i] = Image.createImage("/" + i + ".png");
			}
			for (int i = 0; i < 3; i++) {
				robot[i] = new Robot(-50, -50, -1, -1, 0, 0, -1, 0, 0, 0, false,
						false, false, false, this);
				monster[i] = new Vehicle(-50, -50, -1, -1, 0, 0, -1, -2, 0, 0,
						false, false, false, this);
			}
			return;
		} catch (Exception e) {
			System.out.println("Exception caught : " + e);
			return;
		}
	}

	/**
	 * Called once per frame, paint moves the game forward as well as drawing it, so the game runs
	 * at the repaint rate. Scene 1 is the battle and scene 0 the intro page chosen by introPage.
	 * When paused, or in any other scene, only the pause box is drawn and tick is the only
	 * counter that moves.
	 */
	public final void paint(Graphics g) {
		tick++;
		if (!paused && currentScene == 1) {
			// Advances only in unpaused battle frames.
			gameTick++;
			// resetLevel and the launcher's return clear levelInitialized, so each level and each
			// return starts with the launch lane at column 4, row 9, x 80, y 174.
			if (!levelInitialized) {
				laneStartX = 0;
				gridTop = 14;
				launchX = 80;
				launchY = 174;
				launchColumn = 4;
				launchRow = 9;
				levelInitialized = true;
			}
			// playfield grid
			for (int i = 0; i < 10; i++) {
				for (int j = 0; j < 9; j++) {
					g.setColor(255, 255, 255);
					g.drawImage(imgGrid, j * 20, i * 20 + gridTop, 20);
					g.setColor(0, 0, 0);
				}
			}
			// nitro power-up
			if (nitroState == 0 && launcherRising && !enemyWallBroken
					&& !playerWallBroken) {
				nitroColumn = Math.abs(robotRandom.nextInt() % 8);
				nitroRow = Math.abs(robotRandom.nextInt() % 4) + 3;
				g.setColor(255, 255, 255);
				g.fillRect(nitroColumn * 20, nitroRow * 20 + gridTop, 20, 20);
				g.setColor(0, 0, 0);
			} else if (nitroState == 1) {
				g.setColor(255, 255, 255);
				g.fillRect(nitroX, nitroY, 20, 20);
				g.setColor(0, 0, 0);
				for (int i = 0; i < 3; i++) {
					if (monster[i].lane == nitroColumn
							&& monster[i].stepCount + 2 == nitroRow
							|| robot[i].column == nitroColumn
							&& robot[i].row - 2 == nitroRow) {
						g.drawImage(imgNitro, nitroX + 2, nitroY + 2, 20);
					}
				}
				nitroTimer++;
			}
			// shield or hammer power-up
			if (powerState == 0 && launcherRising && !enemyWallBroken
					&& !playerWallBroken) {
				powerKind = Math.abs(monsterRandom.nextInt() % 2);
				powerColumn = Math.abs(monsterRandom.nextInt() % 8);
				powerRow = Math.abs(monsterRandom.nextInt() % 4) + 3;
				g.setColor(255, 255, 255);
				g.fillRect(powerColumn * 20, powerRow * 20 + gridTop, 20, 20);
				g.setColor(0, 0, 0);
			} else if (powerState == 1) {
				g.setColor(255, 255, 255);
				g.fillRect(powerX, powerY, 20, 20);
				g.setColor(0, 0, 0);
				for (int i = 0; i < 3; i++) {
					if (monster[i].lane == powerColumn
							&& monster[i].stepCount + 2 == powerRow
							|| robot[i].column == powerColumn
							&& robot[i].row - 2 == powerRow) {
						if (powerKind == 0) {
							g.drawImage(imgShield, powerX + 2, powerY + 2, 20);
						} else if (powerKind == 1) {
							g.drawImage(imgHammer, powerX + 2, powerY + 2, 20);
						}
					}
				}
				powerTimer++;
			}
			// bomb
			if (bombState == 0 && launcherRising && !enemyWallBroken
					&& !playerWallBroken) {
				bombColumn = Math.abs(monsterRandom.nextInt() % 8);
				bombRow = Math.abs(monsterRandom.nextInt() % 4) + 3;
				g.setColor(255, 255, 255);
				g.fillRect(bombColumn * 20, bombRow * 20 + gridTop, 20, 20);
				g.setColor(0, 0, 0);
				bombFrame = 0;
			} else if (bombState == 1) {
				g.setColor(255, 255, 255);
				g.fillRect(bombX, bombY, 20, 20);
				g.setColor(0, 0, 0);
				for (int i = 0; i < 3; i++) {
					if (monster[i].lane == bombColumn
							&& monster[i].stepCount + 2 == bombRow
							|| robot[i].column == bombColumn
							&& robot[i].row - 2 == bombRow) {
						// The counter rises once for each bot standing on the bomb's cell in this
						// frame.
						bombFrame++;
						if (bombFrame < 2) {
							g.drawImage(imgBomb1, bombX - 2, bombY - 2, 20);
						} else if (bombFrame < 4) {
							g.drawImage(imgBomb2, bombX - 2, bombY - 2, 20);
						} else if (bombFrame < 6) {
							bombFrame = 0;
							g.drawImage(imgBomb1, bombX - 2, bombY - 2, 20);
						}
					}
				}
				bombTimer++;
			}
			// Frankenstein's wall
			for (int i = 0; i < 13; i++) {
				if (enemyRow1Alive[i] == 1) {
					g.drawImage(imgBrick, enemyRow1X[i], enemyWallY, 20);
				}
				if (enemyRow2Alive[i] == 1) {
					g.drawImage(imgBrick, enemyRow2X[i], enemyWallY + 5, 20);
				}
				if (enemyRow3Alive[i] == 1) {
					g.drawImage(imgBrick, enemyRow3X[i], enemyWallY + 10, 20);
				}
				// Below level 6, row 3 moves left 4 pixels a frame, row 2 right 4 and row 1 left
				// 2. Movement stops once the level is won or lost, but wrapping still runs. The
				// wrap targets stay on the 20-pixel lattice, e.g. 196 - 4 * 4 = 180 and 198 - 2 *
				// 9 = 180, so blocks keep reaching the exact column x values that the hit tests
				// compare.
				if (!enemyWallBroken && level < 6) {
					if (enemyRow3X[i] <= -40) {
						enemyRow3X[i] = 196;
					} else if (winState == 0 && loseState == 0) {
						enemyRow3X[i] -= 4;
					}
					enemyMirrorIndex = 12 - i;
					if (enemyRow2X[enemyMirrorIndex] >= 220) {
						enemyRow2X[enemyMirrorIndex] = -40;
					}
					if (winState == 0 && loseState == 0) {
						enemyRow2X[i] += 4;
					}
					if (enemyRow1X[i] <= -40) {
						enemyRow1X[i] = 198;
					} else if (winState == 0 && loseState == 0) {
						enemyRow1X[i] -= 2;
					}
				} else if (!enemyWallBroken && level >= 6) {
					if (enemyRow3X[i] <= -40) {
						enemyRow3X[i] = 190;
					} else if (winState == 0 && loseState == 0) {
						enemyRow3X[i] -= 10;
					}
					enemyMirrorIndex = 12 - i;
					if (enemyRow2X[enemyMirrorIndex] >= 220) {
						enemyRow2X[enemyMirrorIndex] = -40;
					}
					if (winState == 0 && loseState == 0) {
						enemyRow2X[i] += 10;
					}
					if (enemyRow1X[i] <= -40) {
						enemyRow1X[i] = 196;
					} else if (winState == 0 && loseState == 0) {
						enemyRow1X[i] -= 4;
					}
				}
				// A hit needs the block's x to equal the bot's x exactly. Only the outermost
				// standing row of a column can be hit: row 3 first, row 2 only once row 3 in that
				// column is gone, then row 1, then the core, scoring 5, 10, 20 and 30. Each hit
				// stops the bot advancing and records the depth in robotHit0.
				if (robotMoving0 == 1 && !enemyWallBroken && !playerWallBroken
						&& robot[0].advancing) {
					if (enemyRow3X[i] == robot[0].posX && enemyRow3Alive[i] == 1) {
						enemyRow3Alive[i] = 0;
						robotHit0 = 1;
						robot[0].advancing = false;
						levelScore += 5;
						wallDamage++;
					} else if (enemyRow3Alive[i] == 0 && enemyRow2Alive[i] == 1
							&& enemyRow2X[i] == robot[0].posX) {
						enemyRow2Alive[i] = 0;
						robotHit0 = 2;
						robot[0].advancing = false;
						levelScore += 10;
						wallDamage++;
					} else if (enemyRow3Alive[i] == 0 && enemyRow2Alive[i] == 0
							&& enemyRow1Alive[i] == 1
							&& enemyRow1X[i] == robot[0].posX) {
						enemyRow1Alive[i] = 0;
						robotHit0 = 3;
						robot[0].advancing = false;
						levelScore += 20;
						wallDamage++;
					} else if (enemyRow3Alive[i] == 0 && enemyRow2Alive[i] == 0
							&& enemyRow1Alive[i] == 0 && enemyCoreAlive[i] == 1
							&& enemyCoreX[i] == robot[0].posX) {
						// Breaking the core puts every enemy row back to the starting layout,
						// marks the wall broken and wins the level.
						i = 0;
						for (int j = 0; j < 13; j++) {
							enemyRow3X[j] = -40 + j * 20;
							enemyRow2X[j] = -40 + j * 20;
							enemyRow1X[j] = -40 + j * 20;
							enemyCoreX[j] = -40 + j * 20;
						}
						enemyWallBroken = true;
						wallDamage++;
						levelScore += 30;
						enemyCoreAlive[0] = 0;
						robotHit0 = 4;
						robot[0].advancing = false;
						winState = 1;
					}
				}
				// Same hit tests and scoring for the player bot in slot 1.
				if (robotMoving1 == 1 && !enemyWallBroken && !playerWallBroken
						&& robot[1].advancing) {
					if (enemyRow3X[i] == robot[1].posX && enemyRow3Alive[i] == 1) {
						enemyRow3Alive[i] = 0;
						robotHit1 = 1;
						robot[1].advancing = false;
						levelScore += 5;
						wallDamage++;
					} else if (enemyRow3Alive[i] == 0 && enemyRow2Alive[i] == 1
							&& enemyRow2X[i] == robot[1].posX) {
						enemyRow2Alive[i] = 0;
						robotHit1 = 2;
						robot[1].advancing = false;
						levelScore += 10;
						wallDamage++;
					} else if (enemyRow3Alive[i] == 0 && enemyRow2Alive[i] == 0
							&& enemyRow1Alive[i] == 1
							&& enemyRow1X[i] == robot[1].posX) {
						enemyRow1Alive[i] = 0;
						robotHit1 = 3;
						robot[1].advancing = false;
						levelScore += 20;
						wallDamage++;
					} else if (enemyRow3Alive[i] == 0 && enemyRow2Alive[i] == 0
							&& enemyRow1Alive[i] == 0 && enemyCoreAlive[i] == 1
							&& enemyCoreX[i] == robot[1].posX) {
						i = 0;
						for (int j = 0; j < 13; j++) {
							enemyRow3X[j] = -40 + j * 20;
							enemyRow2X[j] = -40 + j * 20;
							enemyRow1X[j] = -40 + j * 20;
							enemyCoreX[j] = -40 + j * 20;
						}
						enemyWallBroken = true;
						wallDamage++;
						levelScore += 30;
						enemyCoreAlive[0] = 0;
						robotHit1 = 4;
						robot[1].advancing = false;
						winState = 1;
					}
				}
				// Same hit tests and scoring for the player bot in slot 2.
				if (robotMoving2 == 1 && !enemyWallBroken && !playerWallBroken
						&& robot[2].advancing) {
					if (enemyRow3X[i] == robot[2].posX && enemyRow3Alive[i] == 1) {
						enemyRow3Alive[i] = 0;
						robotHit2 = 1;
						robot[2].advancing = false;
						levelScore += 5;
						wallDamage++;
					} else if (enemyRow3Alive[i] == 0 && enemyRow2Alive[i] == 1
							&& enemyRow2X[i] == robot[2].posX) {
						enemyRow2Alive[i] = 0;
						robotHit2 = 2;
						robot[2].advancing = false;
						levelScore += 10;
						wallDamage++;
					} else if (enemyRow3Alive[i] == 0 && enemyRow2Alive[i] == 0
							&& enemyRow1Alive[i] == 1
							&& enemyRow1X[i] == robot[2].posX) {
						enemyRow1Alive[i] = 0;
						robotHit2 = 3;
						robot[2].advancing = false;
						levelScore += 20;
						wallDamage++;
					} else if (enemyRow3Alive[i] == 0 && enemyRow2Alive[i] == 0
							&& enemyRow1Alive[i] == 0 && enemyCoreAlive[i] == 1
							&& enemyCoreX[i] == robot[2].posX) {
						i = 0;
						for (int j = 0; j < 13; j++) {
							enemyRow3X[j] = -40 + j * 20;
							enemyRow2X[j] = -40 + j * 20;
							enemyRow1X[j] = -40 + j * 20;
							enemyCoreX[j] = -40 + j * 20;
						}
						enemyWallBroken = true;
						wallDamage++;
						levelScore += 30;
						enemyCoreAlive[0] = 0;
						robotHit2 = 4;
						robot[2].advancing = false;
						winState = 1;
					}
				}
			}
			// Frankenstein's bots while advancing
			if (monsterMoving0 == 1 && (winState == 0 || loseState == 0)
					&& monster[0].advancing) {
				if (monster[0].type == 0) {
					spriteFrame0++;
					if (spriteFrame0 < 2) {
						g.drawImage(imgMonster0Walk1, monster[0].posX + 2, monster[0].posY + 2, 20);
					} else if (spriteFrame0 < 3) {
						g.drawImage(imgMonster0Walk2, monster[0].posX + 2, monster[0].posY + 2, 20);
					} else if (spriteFrame0 < 4) {
						g.drawImage(imgMonster0Walk3, monster[0].posX + 2, monster[0].posY + 2, 20);
					} else if (spriteFrame0 < 5) {
						g.drawImage(imgMonster0Walk1, monster[0].posX + 2, monster[0].posY + 2, 20);
					} else if (spriteFrame0 < 6) {
						g.drawImage(imgMonster0Walk4, monster[0].posX + 2, monster[0].posY + 2, 20);
					} else if (spriteFrame0 < 7) {
						g.drawImage(imgMonster0Walk5, monster[0].posX + 2, monster[0].posY + 2, 20);
					} else if (spriteFrame0 < 8) {
						spriteFrame0 = 0;
						g.drawImage(imgMonster0Walk1, monster[0].posX + 2, monster[0].posY + 2, 20);
					}
				} else if (monster[0].type == 1) {
					spriteFrame0++;
					if (spriteFrame0 < 2) {
						g.drawImage(imgMonster1Walk1, monster[0].posX + 2, monster[0].posY + 2, 20);
					} else if (spriteFrame0 < 3) {
						g.drawImage(imgMonster1Walk2, monster[0].posX + 2, monster[0].posY + 2, 20);
					} else if (spriteFrame0 < 4) {
						spriteFrame0 = 0;
						g.drawImage(imgMonster1Walk1, monster[0].posX + 2, monster[0].posY + 2, 20);
					}
				} else if (monster[0].type == 2) {
					spriteFrame0++;
					if (spriteFrame0 < 2) {
						g.drawImage(imgMonster2Walk1, monster[0].posX + 2, monster[0].posY + 2, 20);
					} else if (spriteFrame0 < 3) {
						g.drawImage(imgMonster2Walk2, monster[0].posX + 2, monster[0].posY + 2, 20);
					} else if (spriteFrame0 < 4) {
						g.drawImage(imgMonster2Walk3, monster[0].posX + 2, monster[0].posY + 2, 20);
					} else if (spriteFrame0 < 5) {
						g.drawImage(imgMonster2Walk1, monster[0].posX + 2, monster[0].posY + 2, 20);
					} else if (spriteFrame0 < 6) {
						g.drawImage(imgMonster2Walk4, monster[0].posX + 2, monster[0].posY + 2, 20);
					} else if (spriteFrame0 < 7) {
						g.drawImage(imgMonster2Walk5, monster[0].posX + 2, monster[0].posY + 2, 20);
					} else if (spriteFrame0 < 8) {
						spriteFrame0 = 0;
						g.drawImage(imgMonster2Walk1, monster[0].posX + 2, monster[0].posY + 2, 20);
					}
				}
			}
			if (monsterMoving1 == 1 && (winState == 0 || loseState == 0)
					&& monster[1].advancing) {
				if (monster[1].type == 0) {
					spriteFrame1++;
					if (spriteFrame1 < 2) {
						g.drawImage(imgMonster0Walk1, monster[1].posX + 2, monster[1].posY + 2, 20);
					} else if (spriteFrame1 < 3) {
						g.drawImage(imgMonster0Walk2, monster[1].posX + 2, monster[1].posY + 2, 20);
					} else if (spriteFrame1 < 4) {
						g.drawImage(imgMonster0Walk3, monster[1].posX + 2, monster[1].posY + 2, 20);
					} else if (spriteFrame1 < 5) {
						g.drawImage(imgMonster0Walk1, monster[1].posX + 2, monster[1].posY + 2, 20);
					} else if (spriteFrame1 < 6) {
						g.drawImage(imgMonster0Walk4, monster[1].posX + 2, monster[1].posY + 2, 20);
					} else if (spriteFrame1 < 7) {
						g.drawImage(imgMonster0Walk5, monster[1].posX + 2, monster[1].posY + 2, 20);
					} else if (spriteFrame1 < 8) {
						spriteFrame1 = 0;
						g.drawImage(imgMonster0Walk1, monster[1].posX + 2, monster[1].posY + 2, 20);
					}
				} else if (monster[1].type == 1) {
					spriteFrame1++;
					if (spriteFrame1 < 2) {
						g.drawImage(imgMonster1Walk1, monster[1].posX + 2, monster[1].posY + 2, 20);
					} else if (spriteFrame1 < 3) {
						g.drawImage(imgMonster1Walk2, monster[1].posX + 2, monster[1].posY + 2, 20);
					} else if (spriteFrame1 < 4) {
						spriteFrame1 = 0;
						g.drawImage(imgMonster1Walk1, monster[1].posX + 2, monster[1].posY + 2, 20);
					}
				} else if (monster[1].type == 2) {
					spriteFrame1++;
					if (spriteFrame1 < 2) {
						g.drawImage(imgMonster2Walk1, monster[1].posX + 2, monster[1].posY + 2, 20);
					} else if (spriteFrame1 < 3) {
						g.drawImage(imgMonster2Walk2, monster[1].posX + 2, monster[1].posY + 2, 20);
					} else if (spriteFrame1 < 4) {
						g.drawImage(imgMonster2Walk3, monster[1].posX + 2, monster[1].posY + 2, 20);
					} else if (spriteFrame1 < 5) {
						g.drawImage(imgMonster2Walk1, monster[1].posX + 2, monster[1].posY + 2, 20);
					} else if (spriteFrame1 < 6) {
						g.drawImage(imgMonster2Walk4, monster[1].posX + 2, monster[1].posY + 2, 20);
					} else if (spriteFrame1 < 7) {
						g.drawImage(imgMonster2Walk5, monster[1].posX + 2, monster[1].posY + 2, 20);
					} else if (spriteFrame1 < 8) {
						spriteFrame1 = 0;
						g.drawImage(imgMonster2Walk1, monster[1].posX + 2, monster[1].posY + 2, 20);
					}
				}
			}
			if (monsterMoving2 == 1 && (winState == 0 || loseState == 0)
					&& monster[2].advancing) {
				if (monster[2].type == 0) {
					spriteFrame2++;
					if (spriteFrame2 < 2) {
						g.drawImage(imgMonster0Walk1, monster[2].posX + 2, monster[2].posY + 2, 20);
					} else if (spriteFrame2 < 3) {
						g.drawImage(imgMonster0Walk2, monster[2].posX + 2, monster[2].posY + 2, 20);
					} else if (spriteFrame2 < 4) {
						g.drawImage(imgMonster0Walk3, monster[2].posX + 2, monster[2].posY + 2, 20);
					} else if (spriteFrame2 < 5) {
						g.drawImage(imgMonster0Walk1, monster[2].posX + 2, monster[2].posY + 2, 20);
					} else if (spriteFrame2 < 6) {
						g.drawImage(imgMonster0Walk4, monster[2].posX + 2, monster[2].posY + 2, 20);
					} else if (spriteFrame2 < 7) {
						g.drawImage(imgMonster0Walk5, monster[2].posX + 2, monster[2].posY + 2, 20);
					} else if (spriteFrame2 < 8) {
						spriteFrame2 = 0;
						g.drawImage(imgMonster0Walk1, monster[2].posX + 2, monster[2].posY + 2, 20);
					}
				} else if (monster[2].type == 1) {
					spriteFrame2++;
					if (spriteFrame2 < 2) {
						g.drawImage(imgMonster1Walk1, monster[2].posX + 2, monster[2].posY + 2, 20);
					} else if (spriteFrame2 < 3) {
						g.drawImage(imgMonster1Walk2, monster[2].posX + 2, monster[2].posY + 2, 20);
					} else if (spriteFrame2 < 4) {
						spriteFrame2 = 0;
						g.drawImage(imgMonster1Walk1, monster[2].posX + 2, monster[2].posY + 2, 20);
					}
				} else if (monster[2].type == 2) {
					spriteFrame2++;
					if (spriteFrame2 < 2) {
						g.drawImage(imgMonster2Walk1, monster[2].posX + 2, monster[2].posY + 2, 20);
					} else if (spriteFrame2 < 3) {
						g.drawImage(imgMonster2Walk2, monster[2].posX + 2, monster[2].posY + 2, 20);
					} else if (spriteFrame2 < 4) {
						g.drawImage(imgMonster2Walk3, monster[2].posX + 2, monster[2].posY + 2, 20);
					} else if (spriteFrame2 < 5) {
						g.drawImage(imgMonster2Walk1, monster[2].posX + 2, monster[2].posY + 2, 20);
					} else if (spriteFrame2 < 6) {
						g.drawImage(imgMonster2Walk4, monster[2].posX + 2, monster[2].posY + 2, 20);
					} else if (spriteFrame2 < 7) {
						g.drawImage(imgMonster2Walk5, monster[2].posX + 2, monster[2].posY + 2, 20);
					} else if (spriteFrame2 < 8) {
						spriteFrame2 = 0;
						g.drawImage(imgMonster2Walk1, monster[2].posX + 2, monster[2].posY + 2, 20);
					}
				}
			}
			// latch a fresh wall hit into the recoil state
			if (monsterMoving0 == 1
					&& ((monsterHit0 == 1) | (monsterHit0 == 2) | (monsterHit0 == 3) | (monsterHit0 == 4))
					&& (winState == 0 || loseState == 0)) {
				monsterRecoil0 = monsterHit0;
				monsterHit0 = 0;
			}
			if (monsterMoving1 == 1
					&& ((monsterHit1 == 1) | (monsterHit1 == 2) | (monsterHit1 == 3) | (monsterHit1 == 4))
					&& (winState == 0 || loseState == 0)) {
				monsterRecoil1 = monsterHit1;
				monsterHit1 = 0;
			}
			if (monsterMoving2 == 1
					&& ((monsterHit2 == 1) | (monsterHit2 == 2) | (monsterHit2 == 3) | (monsterHit2 == 4))
					&& (winState == 0 || loseState == 0)) {
				monsterRecoil2 = monsterHit2;
				monsterHit2 = 0;
			}
			// Follow-through after a wall hit, for one enemy slot. The three slots form an else-if
			// chain, so a single frame serves at most one of them here.
			if (monsterHit0 == 0 && monsterMoving0 == 1 && (winState == 0 || loseState == 0)) {
				// Every depth moves the bot 2 pixels down per frame; only the frame at which the
				// follow-through ends differs.
				if (monsterRecoil0 == 1) {
					monster[0].posY += 2;
					monsterRecoilStep0++;
				} else if (monsterRecoil0 == 2) {
					monster[0].posY += 2;
					monsterRecoilStep0++;
				} else if (monsterRecoil0 == 3) {
					monster[0].posY += 2;
					monsterRecoilStep0++;
				} else if (monsterRecoil0 == 4) {
					monster[0].posY += 2;
					monsterRecoilStep0++;
				}
				// The follow-through ends after 2, 6, 9 or 12 frames for depths 1 to 4; a row-2
				// hit, for example, carries the bot 6 * 2 = 12 pixels. The core case also ends the
				// level as a loss. Setting the hit value to -1 stops both the latch and this block
				// from running again for the slot.
				if (((monsterRecoil0 == 1 && monsterRecoilStep0 == 2)
						| (monsterRecoil0 == 2 && monsterRecoilStep0 == 6)
						| (monsterRecoil0 == 3 && monsterRecoilStep0 == 9)
						| (monsterRecoil0 == 4 && monsterRecoilStep0 == 12))) {
					if (monsterRecoil0 == 4 && monsterRecoilStep0 == 12) {
						loseState = 1;
					}
					monsterSlotFree0 = 1;
					monsterActive0 = 0;
					monsterRecoilStep0 = 0;
					monsterHit0 = -1;
					monsterRecoil0 = 0;
					monsterMoving0 = 0;
					monster[0].hitFrame = 0;
					monsterState[0] = 0;
				}
				if (monster[0].type == 0) {
					spriteFrame0++;
					if (spriteFrame0 < 2) {
						g.drawImage(imgMonster0Walk1, monster[0].posX + 2, monster[0].posY + 2, 20);
					} else if (spriteFrame0 < 3) {
						g.drawImage(imgMonster0Walk2, monster[0].posX + 2, monster[0].posY + 2, 20);
					} else if (spriteFrame0 < 4) {
						g.drawImage(imgMonster0Walk3, monster[0].posX + 2, monster[0].posY + 2, 20);
					} else if (spriteFrame0 < 5) {
						g.drawImage(imgMonster0Walk1, monster[0].posX + 2, monster[0].posY + 2, 20);
					} else if (spriteFrame0 < 6) {
						g.drawImage(imgMonster0Walk4, monster[0].posX + 2, monster[0].posY + 2, 20);
					} else if (spriteFrame0 < 7) {
						g.drawImage(imgMonster0Walk5, monster[0].posX + 2, monster[0].posY + 2, 20);
					} else if (spriteFrame0 < 8) {
						spriteFrame0 = 0;
						g.drawImage(imgMonster0Walk1, monster[0].posX + 2, monster[0].posY + 2, 20);
					}
				} else if (monster[0].type == 1) {
					spriteFrame0++;
					if (spriteFrame0 < 2) {
						g.drawImage(imgMonster1Walk1, monster[0].posX + 2, monster[0].posY + 2, 20);
					} else if (spriteFrame0 < 3) {
						g.drawImage(imgMonster1Walk2, monster[0].posX + 2, monster[0].posY + 2, 20);
					} else if (spriteFrame0 < 4) {
						spriteFrame0 = 0;
						g.drawImage(imgMonster1Walk1, monster[0].posX + 2, monster[0].posY + 2, 20);
					}
				} else if (monster[0].type == 2) {
					spriteFrame0++;
					if (spriteFrame0 < 2) {
						g.drawImage(imgMonster2Walk1, monster[0].posX + 2, monster[0].posY + 2, 20);
					} else if (spriteFrame0 < 3) {
						g.drawImage(imgMonster2Walk2, monster[0].posX + 2, monster[0].posY + 2, 20);
					} else if (spriteFrame0 < 4) {
						g.drawImage(imgMonster2Walk3, monster[0].posX + 2, monster[0].posY + 2, 20);
					} else if (spriteFrame0 < 5) {
						g.drawImage(imgMonster2Walk1, monster[0].posX + 2, monster[0].posY + 2, 20);
					} else if (spriteFrame0 < 6) {
						g.drawImage(imgMonster2Walk4, monster[0].posX + 2, monster[0].posY + 2, 20);
					} else if (spriteFrame0 < 7) {
						g.drawImage(imgMonster2Walk5, monster[0].posX + 2, monster[0].posY + 2, 20);
					} else if (spriteFrame0 < 8) {
						spriteFrame0 = 0;
						g.drawImage(imgMonster2Walk1, monster[0].posX + 2, monster[0].posY + 2, 20);
					}
				}
				// Dust grows from small to moderate to big every two hitFrame counts and is not
				// drawn from 6 on; the counter restarts at 0 when the follow-through ends.
				if (!playerWallBroken) {
					if (monster[0].hitFrame < 2) {
						g.drawImage(imgDustSmall, monster[0].posX - 5, monster[0].posY - 3, 20);
					} else if (monster[0].hitFrame < 4) {
						g.drawImage(imgDustModerate, monster[0].posX - 5, monster[0].posY - 3, 20);
					} else if (monster[0].hitFrame < 6) {
						g.drawImage(imgDustBig, monster[0].posX - 5, monster[0].posY - 3, 20);
					}
					monster[0].hitFrame++;
				}
			} else if (monsterHit1 == 0 && monsterMoving1 == 1 && (winState == 0 || loseState == 0)) {
				if (monsterRecoil1 == 1) {
					monster[1].posY += 2;
					monsterRecoilStep1++;
				} else if (monsterRecoil1 == 2) {
					monster[1].posY += 2;
					monsterRecoilStep1++;
				} else if (monsterRecoil1 == 3) {
					monster[1].posY += 2;
					monsterRecoilStep1++;
				} else if (monsterRecoil1 == 4) {
					monster[1].posY += 2;
					monsterRecoilStep1++;
				}
				if (((monsterRecoil1 == 1 && monsterRecoilStep1 == 2)
						| (monsterRecoil1 == 2 && monsterRecoilStep1 == 6)
						| (monsterRecoil1 == 3 && monsterRecoilStep1 == 9)
						| (monsterRecoil1 == 4 && monsterRecoilStep1 == 12))) {
					if (monsterRecoil1 == 4 && monsterRecoilStep1 == 12) {
						loseState = 1;
					}
					monsterSlotFree1 = 1;
					monsterActive1 = 0;
					monsterRecoilStep1 = 0;
					monsterHit1 = -1;
					monsterRecoil1 = 0;
					monsterMoving1 = 0;
					monster[1].hitFrame = 0;
					monsterState[1] = 0;
				}
				if (monster[1].type == 0) {
					spriteFrame1++;
					if (spriteFrame1 < 2) {
						g.drawImage(imgMonster0Walk1, monster[1].posX + 2, monster[1].posY + 2, 20);
					} else if (spriteFrame1 < 3) {
						g.drawImage(imgMonster0Walk2, monster[1].posX + 2, monster[1].posY + 2, 20);
					} else if (spriteFrame1 < 4) {
						g.drawImage(imgMonster0Walk3, monster[1].posX + 2, monster[1].posY + 2, 20);
					} else if (spriteFrame1 < 5) {
						g.drawImage(imgMonster0Walk1, monster[1].posX + 2, monster[1].posY + 2, 20);
					} else if (spriteFrame1 < 6) {
						g.drawImage(imgMonster0Walk4, monster[1].posX + 2, monster[1].posY + 2, 20);
					} else if (spriteFrame1 < 7) {
						g.drawImage(imgMonster0Walk5, monster[1].posX + 2, monster[1].posY + 2, 20);
					} else if (spriteFrame1 < 8) {
						spriteFrame1 = 0;
						g.drawImage(imgMonster0Walk1, monster[1].posX + 2, monster[1].posY + 2, 20);
					}
				} else if (monster[1].type == 1) {
					spriteFrame1++;
					if (spriteFrame1 < 2) {
						g.drawImage(imgMonster1Walk1, monster[1].posX + 2, monster[1].posY + 2, 20);
					} else if (spriteFrame1 < 3) {
						g.drawImage(imgMonster1Walk2, monster[1].posX + 2, monster[1].posY + 2, 20);
					} else if (spriteFrame1 < 4) {
						spriteFrame1 = 0;
						g.drawImage(imgMonster1Walk1, monster[1].posX + 2, monster[1].posY + 2, 20);
					}
				} else if (monster[1].type == 2) {
					spriteFrame1++;
					if (spriteFrame1 < 2) {
						g.drawImage(imgMonster2Walk1, monster[1].posX + 2, monster[1].posY + 2, 20);
					} else if (spriteFrame1 < 3) {
						g.drawImage(imgMonster2Walk2, monster[1].posX + 2, monster[1].posY + 2, 20);
					} else if (spriteFrame1 < 4) {
						g.drawImage(imgMonster2Walk3, monster[1].posX + 2, monster[1].posY + 2, 20);
					} else if (spriteFrame1 < 5) {
						g.drawImage(imgMonster2Walk1, monster[1].posX + 2, monster[1].posY + 2, 20);
					} else if (spriteFrame1 < 6) {
						g.drawImage(imgMonster2Walk4, monster[1].posX + 2, monster[1].posY + 2, 20);
					} else if (spriteFrame1 < 7) {
						g.drawImage(imgMonster2Walk5, monster[1].posX + 2, monster[1].posY + 2, 20);
					} else if (spriteFrame1 < 8) {
						spriteFrame1 = 0;
						g.drawImage(imgMonster2Walk1, monster[1].posX + 2, monster[1].posY + 2, 20);
					}
				}
				if (!playerWallBroken) {
					if (monster[1].hitFrame < 2) {
						g.drawImage(imgDustSmall, monster[1].posX - 5, monster[1].posY - 3, 20);
					} else if (monster[1].hitFrame < 4) {
						g.drawImage(imgDustModerate, monster[1].posX - 5, monster[1].posY - 3, 20);
					} else if (monster[1].hitFrame < 6) {
						g.drawImage(imgDustBig, monster[1].posX - 5, monster[1].posY - 3, 20);
					}
					monster[1].hitFrame++;
				}
			} else if (monsterHit2 == 0 && monsterMoving2 == 1 && (winState == 0 || loseState == 0)) {
				if (monsterRecoil2 == 1) {
					monster[2].posY += 2;
					monsterRecoilStep2++;
				} else if (monsterRecoil2 == 2) {
					monster[2].posY += 2;
					monsterRecoilStep2++;
				} else if (monsterRecoil2 == 3) {
					monster[2].posY += 2;
					monsterRecoilStep2++;
				} else if (monsterRecoil2 == 4) {
					monster[2].posY += 2;
					monsterRecoilStep2++;
				}
				if (((monsterRecoil2 == 1 && monsterRecoilStep2 == 2)
						| (monsterRecoil2 == 2 && monsterRecoilStep2 == 6)
						| (monsterRecoil2 == 3 && monsterRecoilStep2 == 9)
						| (monsterRecoil2 == 4 && monsterRecoilStep2 == 12))) {
					if (monsterRecoil2 == 4 && monsterRecoilStep2 == 12) {
						loseState = 1;
					}
					monsterSlotFree2 = 1;
					monsterActive2 = 0;
					monsterRecoilStep2 = 0;
					monsterHit2 = -1;
					monsterRecoil2 = 0;
					monsterMoving2 = 0;
					monster[2].hitFrame = 0;
					monsterState[2] = 0;
				}
				if (monster[2].type == 0) {
					spriteFrame2++;
					if (spriteFrame2 < 2) {
						g.drawImage(imgMonster0Walk1, monster[2].posX + 2, monster[2].posY + 2, 20);
					} else if (spriteFrame2 < 3) {
						g.drawImage(imgMonster0Walk2, monster[2].posX + 2, monster[2].posY + 2, 20);
					} else if (spriteFrame2 < 4) {
						g.drawImage(imgMonster0Walk3, monster[2].posX + 2, monster[2].posY + 2, 20);
					} else if (spriteFrame2 < 5) {
						g.drawImage(imgMonster0Walk1, monster[2].posX + 2, monster[2].posY + 2, 20);
					} else if (spriteFrame2 < 6) {
						g.drawImage(imgMonster0Walk4, monster[2].posX + 2, monster[2].posY + 2, 20);
					} else if (spriteFrame2 < 7) {
						g.drawImage(imgMonster0Walk5, monster[2].posX + 2, monster[2].posY + 2, 20);
					} else if (spriteFrame2 < 8) {
						spriteFrame2 = 0;
						g.drawImage(imgMonster0Walk1, monster[2].posX + 2, monster[2].posY + 2, 20);
					}
				} else if (monster[2].type == 1) {
					spriteFrame2++;
					if (spriteFrame2 < 2) {
						g.drawImage(imgMonster1Walk1, monster[2].posX + 2, monster[2].posY + 2, 20);
					} else if (spriteFrame2 < 3) {
						g.drawImage(imgMonster1Walk2, monster[2].posX + 2, monster[2].posY + 2, 20);
					} else if (spriteFrame2 < 4) {
						spriteFrame2 = 0;
						g.drawImage(imgMonster1Walk1, monster[2].posX + 2, monster[2].posY + 2, 20);
					}
				} else if (monster[2].type == 2) {
					spriteFrame2++;
					if (spriteFrame2 < 2) {
						g.drawImage(imgMonster2Walk1, monster[2].posX + 2, monster[2].posY + 2, 20);
					} else if (spriteFrame2 < 3) {
						g.drawImage(imgMonster2Walk2, monster[2].posX + 2, monster[2].posY + 2, 20);
					} else if (spriteFrame2 < 4) {
						g.drawImage(imgMonster2Walk3, monster[2].posX + 2, monster[2].posY + 2, 20);
					} else if (spriteFrame2 < 5) {
						g.drawImage(imgMonster2Walk1, monster[2].posX + 2, monster[2].posY + 2, 20);
					} else if (spriteFrame2 < 6) {
						g.drawImage(imgMonster2Walk4, monster[2].posX + 2, monster[2].posY + 2, 20);
					} else if (spriteFrame2 < 7) {
						g.drawImage(imgMonster2Walk5, monster[2].posX + 2, monster[2].posY + 2, 20);
					} else if (spriteFrame2 < 8) {
						spriteFrame2 = 0;
						g.drawImage(imgMonster2Walk1, monster[2].posX + 2, monster[2].posY + 2, 20);
					}
				}
				if (!playerWallBroken) {
					if (monster[2].hitFrame < 2) {
						g.drawImage(imgDustSmall, monster[2].posX - 5, monster[2].posY - 3, 20);
					} else if (monster[2].hitFrame < 4) {
						g.drawImage(imgDustModerate, monster[2].posX - 5, monster[2].posY - 3, 20);
					} else if (monster[2].hitFrame < 6) {
						g.drawImage(imgDustBig, monster[2].posX - 5, monster[2].posY - 3, 20);
					}
					monster[2].hitFrame++;
				}
			}
			// the player's wall
			for (int i = 0; i < 13; i++) {
				if (playerRow1Alive[i] == 1) {
					g.drawImage(imgBrick, playerRow1X[i], playerWallY, 20);
				}
				if (playerRow2Alive[i] == 1) {
					g.drawImage(imgBrick, playerRow2X[i], playerWallY + 5, 20);
				}
				if (playerRow3Alive[i] == 1) {
					g.drawImage(imgBrick, playerRow3X[i], playerWallY + 10, 20);
				}
				// Below level 6, row 1 moves left 4 pixels and wraps at -20 to 196, row 2 moves
				// right 4, and row 3 moves left 2 and wraps to 198.
				if (!playerWallBroken && level < 6) {
					if (playerRow1X[i] <= -20) {
						playerRow1X[i] = 196;
					} else if (loseState == 0 && winState == 0) {
						playerRow1X[i] -= 4;
					}
					playerMirrorIndex = 12 - i;
					if (playerRow2X[playerMirrorIndex] >= 220) {
						playerRow2X[playerMirrorIndex] = -40;
					}
					if (winState == 0 && loseState == 0) {
						playerRow2X[i] += 4;
					}
					if (playerRow3X[i] <= -40) {
						playerRow3X[i] = 198;
					} else if (winState == 0 && loseState == 0) {
						playerRow3X[i] -= 2;
					}
				}
				// From level 6, row 1 moves left 10 and wraps to 190, row 2 moves right 10, and
				// row 3 moves left 4 and wraps to 196; 190 - 10 = 180 keeps row 1 on column x
				// values.
				if (!playerWallBroken && level >= 6) {
					if (playerRow1X[i] <= -20) {
						playerRow1X[i] = 190;
					} else if (loseState == 0 && winState == 0) {
						playerRow1X[i] -= 10;
					}
					playerMirrorIndex = 12 - i;
					if (playerRow2X[playerMirrorIndex] >= 220) {
						playerRow2X[playerMirrorIndex] = -40;
					}
					if (winState == 0 && loseState == 0) {
						playerRow2X[i] += 10;
					}
					if (playerRow3X[i] <= -40) {
						playerRow3X[i] = 196;
					} else if (winState == 0 && loseState == 0) {
						playerRow3X[i] -= 4;
					}
				}
				// Enemy hits mirror the player's: row 1 first, then row 2, row 3 and the core,
				// each needing exact x equality. Points go into enemyScore and the depth into
				// monsterHit0.
				if (monsterMoving0 == 1 && !playerWallBroken && monster[0].advancing) {
					if (playerRow1X[i] == monster[0].posX && playerRow1Alive[i] == 1) {
						playerRow1Alive[i] = 0;
						monsterHit0 = 1;
						enemyScore += 5;
						enemyWallDamage++;
						monster[0].advancing = false;
					} else if (playerRow1Alive[i] == 0 && playerRow2Alive[i] == 1
							&& playerRow2X[i] == monster[0].posX) {
						playerRow2Alive[i] = 0;
						monsterHit0 = 2;
						enemyScore += 10;
						enemyWallDamage++;
						monster[0].advancing = false;
					} else if (playerRow1Alive[i] == 0 && playerRow2Alive[i] == 0
							&& playerRow3Alive[i] == 1 && playerRow3X[i] == monster[0].posX) {
						playerRow3Alive[i] = 0;
						monsterHit0 = 3;
						enemyScore += 20;
						enemyWallDamage++;
						monster[0].advancing = false;
					} else if (playerRow1Alive[i] == 0 && playerRow2Alive[i] == 0
							&& playerRow3Alive[i] == 0 && playerCoreAlive[i] == 1
							&& playerCoreX[i] == monster[0].posX) {
						// Breaking the player's core resets the player's wall layout, marks it
						// broken and loses the level.
						i = 0;
						for (int j = 0; j < 13; j++) {
							playerRow1X[j] = -40 + j * 20;
							playerRow2X[j] = -40 + j * 20;
							playerRow3X[j] = -40 + j * 20;
							playerCoreX[j] = -40 + j * 20;
						}
						playerWallBroken = true;
						enemyWallDamage++;
						enemyScore += 30;
						playerCoreAlive[0] = 0;
						monsterHit0 = 4;
						monster[0].advancing = false;
						loseState = 1;
					}
				}
				// Same hit tests for the enemy bots in slots 1 and 2.
				if (monsterMoving1 == 1 && !playerWallBroken && monster[1].advancing) {
					if (playerRow1X[i] == monster[1].posX && playerRow1Alive[i] == 1) {
						playerRow1Alive[i] = 0;
						monsterHit1 = 1;
						enemyScore += 5;
						enemyWallDamage++;
						monster[1].advancing = false;
					} else if (playerRow1Alive[i] == 0 && playerRow2Alive[i] == 1
							&& playerRow2X[i] == monster[1].posX) {
						playerRow2Alive[i] = 0;
						monsterHit1 = 2;
						enemyScore += 10;
						enemyWallDamage++;
						monster[1].advancing = false;
					} else if (playerRow1Alive[i] == 0 && playerRow2Alive[i] == 0
							&& playerRow3Alive[i] == 1 && playerRow3X[i] == monster[1].posX) {
						playerRow3Alive[i] = 0;
						monsterHit1 = 3;
						enemyScore += 20;
						enemyWallDamage++;
						monster[1].advancing = false;
					} else if (playerRow1Alive[i] == 0 && playerRow2Alive[i] == 0
							&& playerRow3Alive[i] == 0 && playerCoreAlive[i] == 1
							&& playerCoreX[i] == monster[1].posX) {
						i = 0;
						for (int j = 0; j < 13; j++) {
							playerRow1X[j] = -40 + j * 20;
							playerRow2X[j] = -40 + j * 20;
							playerRow3X[j] = -40 + j * 20;
							playerCoreX[j] = -40 + j * 20;
						}
						enemyScore += 30;
						playerWallBroken = true;
						enemyWallDamage++;
						playerCoreAlive[0] = 0;
						monsterHit1 = 4;
						monster[1].advancing = false;
						loseState = 1;
					}
				}
				if (monsterMoving2 == 1 && !playerWallBroken && monster[2].advancing) {
					if (playerRow1X[i] == monster[2].posX && playerRow1Alive[i] == 1) {
						playerRow1Alive[i] = 0;
						monsterHit2 = 1;
						enemyScore += 5;
						enemyWallDamage++;
						monster[2].advancing = false;
					} else if (playerRow1Alive[i] == 0 && playerRow2Alive[i] == 1
							&& playerRow2X[i] == monster[2].posX) {
						playerRow2Alive[i] = 0;
						monsterHit2 = 2;
						enemyScore += 10;
						enemyWallDamage++;
						monster[2].advancing = false;
					} else if (playerRow1Alive[i] == 0 && playerRow2Alive[i] == 0
							&& playerRow3Alive[i] == 1 && playerRow3X[i] == monster[2].posX) {
						playerRow3Alive[i] = 0;
						monsterHit2 = 3;
						enemyScore += 20;
						enemyWallDamage++;
						monster[2].advancing = false;
					} else if (playerRow1Alive[i] == 0 && playerRow2Alive[i] == 0
							&& playerRow3Alive[i] == 0 && playerCoreAlive[i] == 1
							&& playerCoreX[i] == monster[2].posX) {
						i = 0;
						for (int j = 0; j < 13; j++) {
							playerRow1X[j] = -40 + j * 20;
							playerRow2X[j] = -40 + j * 20;
							playerRow3X[j] = -40 + j * 20;
							playerCoreX[j] = -40 + j * 20;
						}
						playerWallBroken = true;
						enemyWallDamage++;
						enemyScore += 30;
						playerCoreAlive[0] = 0;
						monsterHit2 = 4;
						monster[2].advancing = false;
						loseState = 1;
					}
				}
			}
			// This is the only line in the class that sets spawnPending again, and it needs all
			// three enemy slots to be free.
			if (monsterSlotFree0 == 1 && monsterSlotFree1 == 1 && monsterSlotFree2 == 1
					&& !spawnPending) {
				spawnPending = true;
			}
			// spawn one of Frankenstein's bots into a free slot
			if (spawnPending && (!enemyWallBroken || !playerWallBroken)) {
				spawnType = Math.abs(robotRandom.nextInt() % 3);
				spawnColumn = Math.abs(robotRandom.nextInt() % 8);
				spawnX = 20 * spawnColumn;
				spawnY = 34;
				spawnRow = 1;
				if (monsterSlotFree0 == 1) {
					monster[0] = new Vehicle(spawnX, spawnY, spawnColumn, spawnRow, 0, 0,
							spawnType, 0, monsterStep, monsterDelay, false, false, false, this);
					monsterActive0 = 1;
					monsterSlotFree0 = 0;
				} else if (monsterSlotFree1 == 1) {
					monster[1] = new Vehicle(spawnX, spawnY, spawnColumn, spawnRow, 0, 0,
							spawnType, 0, monsterStep, monsterDelay, false, false, false, this);
					monsterActive1 = 1;
					monsterSlotFree1 = 0;
				} else if (monsterSlotFree2 == 1) {
					monster[2] = new Vehicle(spawnX, spawnY, spawnColumn, spawnRow, 0, 0,
							spawnType, 0, monsterStep, monsterDelay, false, false, false, this);
					monsterActive2 = 1;
					monsterSlotFree2 = 0;
				}
				spawnPending = false;
			}
			// Enemy bots get update calls only while the enemy wall stands. A bot exactly on the
			// bomb's pixel position is marked removing and exploding, and the explosion spot is
			// saved. The bomb is then moved far off the grid and disabled so it cannot fire again.
			if (!enemyWallBroken) {
				if (monsterActive0 == 1) {
					monster[0].update(g, 0);
				}
				if (monsterActive1 == 1) {
					monster[1].update(g, 1);
				}
				if (monsterActive2 == 1) {
					monster[2].update(g, 2);
				}
				for (int i = 0; i < 3; i++) {
					if (monster[i].posX == bombX && monster[i].posY == bombY
							&& !monster[i].removing && bombState == 1) {
						monster[i].removing = true;
						monster[i].exploding = 1;
						explosionX = bombX;
						explosionY = bombY;
						bombColumn = -30;
						bombRow = -30;
						bombX = -480;
						bombY = -480;
						monster[i].explosionFrame = 0;
						bombState = -1;
					}
				}
			}
			// bomb explosion
			for (int i = 0; i < 3; i++) {
				if (monster[i].exploding == 1) {
					monster[i].explosionFrame++;
					if (monster[i].explosionFrame < 8) {
						if (monster[i].explosionFrame < 2) {
							g.drawImage(imgExplosion1, explosionX - 15, explosionY - 30, 20);
						} else if (monster[i].explosionFrame < 4) {
							g.drawImage(imgExplosion2, explosionX - 15, explosionY - 30, 20);
						} else if (monster[i].explosionFrame < 6) {
							g.drawImage(imgExplosion3, explosionX - 15, explosionY - 30, 20);
						} else if (monster[i].explosionFrame < 8) {
							g.drawImage(imgExplosion4, explosionX - 15, explosionY - 30, 20);
						}
					} else if (monster[i].explosionFrame >= 8 && monster[i].explosionFrame < 10) {
						if (monster[i].effectType == 0) {
							g.drawImage(imgMonster0Blast1, monster[i].effectX - 6, monster[i].effectY - 10, 20);
						} else if (monster[i].effectType == 1) {
							g.drawImage(imgMonster1Blast1, monster[i].effectX - 6, monster[i].effectY - 10, 20);
						} else if (monster[i].effectType == 2) {
							g.drawImage(imgMonster2Blast1, monster[i].effectX - 6, monster[i].effectY - 10, 20);
						}
					} else if (monster[i].explosionFrame >= 10 && monster[i].explosionFrame < 12) {
						if (monster[i].effectType == 0) {
							g.drawImage(imgMonster0Blast2, monster[i].effectX - 6, monster[i].effectY - 10, 20);
						} else if (monster[i].effectType == 1) {
							g.drawImage(imgMonster1Blast2, monster[i].effectX - 6, monster[i].effectY - 10, 20);
						} else if (monster[i].effectType == 2) {
							g.drawImage(imgMonster2Blast2, monster[i].effectX - 6, monster[i].effectY - 10, 20);
						}
					} else if (monster[i].explosionFrame < 14) {
						if (monster[i].effectType == 0) {
							g.drawImage(imgMonster0Blast2, monster[i].effectX - 6, monster[i].effectY - 10, 20);
						} else if (monster[i].effectType == 1) {
							g.drawImage(imgMonster1Blast2, monster[i].effectX - 6, monster[i].effectY - 10, 20);
						} else if (monster[i].effectType == 2) {
							g.drawImage(imgMonster2Blast2, monster[i].effectX - 6, monster[i].effectY - 10, 20);
						}
					} else if (monster[i].explosionFrame >= 14) {
						monster[i].explosionFrame = 0;
						monster[i].exploding = 0;
					}
				}
			}
			// update the player's bots and check them against Frankenstein's bots
			for (int i = 0; i < 3; i++) {
				if (robotActive[i] == 1) {
					robot[i].update(g, i);
				}
				for (int j = 0; j < 3; j++) {
					if (robot[i].posX == monster[j].posX && (winState == 0 || loseState == 0)) {
						if (robot[i].type == 0) {
							if (monster[j].type == 0 && !robot[i].collidedSame) {
								// overlaps gets the robot at (x + 8, y) and the enemy at (x + 8, y
								// + 15). With equal x values it is true when the enemy's y is 6 to
								// 22 pixels above the robot's.
								robot[i].collidedSame = overlaps(robot[i].posX + 8, robot[i].posY, monster[j].posX + 8, monster[j].posY + 15, 10, 10, 8, 8);
								robot[i].collidedSameIndex = j;
							} else if (monster[j].type == 1 && !robot[i].collidedNext) {
								if (!monster[j].poweredUp) {
									robot[i].collidedNext = overlaps(robot[i].posX + 8, robot[i].posY, monster[j].posX + 8, monster[j].posY + 15, 10, 10, 8, 8);
									robot[i].collidedNextIndex = j;
								} else if (monster[j].poweredUp && !robot[i].collidedPrev) {
									robot[i].collidedPrev = overlaps(robot[i].posX + 8, robot[i].posY, monster[j].posX + 8, monster[j].posY + 15, 10, 10, 8, 8);
									robot[i].collidedPrevIndex = j;
								}
							} else if (monster[j].type == 2 && !robot[i].collidedPrev) {
								if (!robot[i].poweredUp) {
									robot[i].collidedPrev = overlaps(robot[i].posX + 8, robot[i].posY, monster[j].posX + 8, monster[j].posY + 15, 10, 10, 8, 8);
									robot[i].collidedPrevIndex = j;
								} else if (robot[i].poweredUp && !robot[i].collidedNext) {
									robot[i].collidedNext = overlaps(robot[i].posX + 8, robot[i].posY, monster[j].posX + 8, monster[j].posY + 15, 10, 10, 8, 8);
									robot[i].collidedNextIndex = j;
								}
							}
						} else if (robot[i].type == 1) {
							if (monster[j].type == 1 && !robot[i].collidedSame) {
								robot[i].collidedSame = overlaps(robot[i].posX + 8, robot[i].posY, monster[j].posX + 8, monster[j].posY + 15, 10, 10, 8, 8);
								robot[i].collidedSameIndex = j;
							} else if (monster[j].type == 2 && !robot[i].collidedNext) {
								if (!monster[j].poweredUp) {
									robot[i].collidedNext = overlaps(robot[i].posX + 8, robot[i].posY, monster[j].posX + 8, monster[j].posY + 15, 10, 10, 8, 8);
									robot[i].collidedNextIndex = j;
								} else if (monster[j].poweredUp && !robot[i].collidedPrev) {
									robot[i].collidedPrev = overlaps(robot[i].posX + 8, robot[i].posY, monster[j].posX + 8, monster[j].posY + 15, 10, 10, 8, 8);
									robot[i].collidedPrevIndex = j;
								}
							} else if (monster[j].type == 0 && !robot[i].collidedPrev) {
								if (!robot[i].poweredUp) {
									robot[i].collidedPrev = overlaps(robot[i].posX + 8, robot[i].posY, monster[j].posX + 8, monster[j].posY + 15, 10, 10, 8, 8);
									robot[i].collidedPrevIndex = j;
								} else if (robot[i].poweredUp && !robot[i].collidedNext) {
									robot[i].collidedNext = overlaps(robot[i].posX + 8, robot[i].posY, monster[j].posX + 8, monster[j].posY + 15, 10, 10, 8, 8);
									robot[i].collidedNextIndex = j;
								}
							}
						} else if (robot[i].type == 2) {
							if (monster[j].type == 2 && !robot[i].collidedSame) {
								robot[i].collidedSame = overlaps(robot[i].posX + 8, robot[i].posY, monster[j].posX + 8, monster[j].posY + 15, 10, 10, 8, 8);
								robot[i].collidedSameIndex = j;
							} else if (monster[j].type == 0 && !robot[i].collidedNext) {
								if (!monster[j].poweredUp) {
									robot[i].collidedNext = overlaps(robot[i].posX + 8, robot[i].posY, monster[j].posX + 8, monster[j].posY + 15, 10, 10, 8, 8);
									robot[i].collidedNextIndex = j;
								} else if (monster[j].poweredUp && !robot[i].collidedPrev) {
									robot[i].collidedPrev = overlaps(robot[i].posX + 8, robot[i].posY, monster[j].posX + 8, monster[j].posY + 15, 10, 10, 8, 8);
									robot[i].collidedPrevIndex = j;
								}
							} else if (monster[j].type == 1 && !robot[i].collidedPrev) {
								if (!robot[i].poweredUp) {
									robot[i].collidedPrev = overlaps(robot[i].posX + 8, robot[i].posY, monster[j].posX + 8, monster[j].posY + 15, 10, 10, 8, 8);
									robot[i].collidedPrevIndex = j;
								} else if (robot[i].poweredUp && !robot[i].collidedNext) {
									robot[i].collidedNext = overlaps(robot[i].posX + 8, robot[i].posY, monster[j].posX + 8, monster[j].posY + 15, 10, 10, 8, 8);
									robot[i].collidedNextIndex = j;
								}
							}
						}
					}
				}
			}
			// Rolls the next bot type, 0 to 2, once and keeps it until botTypeChosen is cleared;
			// resetLevel and the launcher's return clear it.
			if (!botTypeChosen) {
				botType = Math.abs(robotRandom.nextInt() % 3);
				botTypeChosen = true;
			}
			// the launcher rises from the bottom
			if (launcherRising) {
				if (((botType == 0) | (botType == 2))) {
					g.drawImage(imgShadow, launcherX + 4, launcherY + 35, 20);
				} else {
					g.drawImage(imgShadow, launcherX + 5, launcherY + 35, 20);
				}
				if (botType == 0) {
					g.drawImage(imgRobot0Walk1, launcherX + 5, launcherY - 8, 20);
				} else if (botType == 1) {
					g.drawImage(imgRobot1Walk1, launcherX + 3, launcherY - 8, 20);
				} else if (botType == 2) {
					g.drawImage(imgRobot2Walk1, launcherX + 3, launcherY - 8, 20);
				}
				g.drawImage(imgLauncher, launcherX, launcherY, 20);
				launcherY -= 6;
				launcherStep++;
				if (launcherStep == 20) {
					// launchCount changes only here, so the first rise of a level runs with 0 and
					// qualifies for power-ups; in effect rises 1, 6, 11 and so on place them.
					launchCount++;
					launcherRising = false;
					launcherReady = true;
					launcherStep = 0;
					g.drawImage(imgLauncher, launcherX, launcherY, 20);
				}
				// every fifth launch places the power-ups
				if (launchCount % 5 == 0) {
					// The first frame of a qualifying rise puts all three items into the rolling
					// state.
					if (launcherStep == 1) {
						nitroState = 0;
						powerState = 0;
						bombState = 0;
					}
					// Before step 15 the items keep rolling. From step 15 an item is fixed once
					// the bomb-cell test passes, at pixels column * 20, gridTop + row * 20; column
					// 3, row 5 gives 60, 114. An item still rolling when the rise ends is neither
					// rolled nor drawn until the next rise, since both need launcherRising.
					if (launcherStep < 15 && nitroState == 0
							&& ((bombColumn == nitroColumn && bombRow == nitroRow)
									| (bombColumn == powerColumn && bombRow == powerRow))) {
						nitroState = 0;
					} else if (launcherStep >= 15 && nitroState == 0
							&& ((bombColumn != nitroColumn && bombRow != nitroRow)
									| (bombColumn != powerColumn && bombRow != powerRow))) {
						nitroX = 0 + nitroColumn * 20;
						nitroY = gridTop + nitroRow * 20;
						nitroState = 1;
					}
					if (launcherStep < 15 && powerState == 0
							&& ((bombColumn == nitroColumn && bombRow == nitroRow)
									| (bombColumn == powerColumn && bombRow == powerRow))) {
						powerState = 0;
					} else if (launcherStep >= 15 && powerState == 0
							&& ((bombColumn != nitroColumn && bombRow != nitroRow)
									| (bombColumn != powerColumn && bombRow != powerRow))) {
						powerX = 0 + powerColumn * 20;
						powerY = gridTop + powerRow * 20;
						powerState = 1;
					}
					if (launcherStep < 15 && bombState == 0
							&& ((bombColumn == nitroColumn && bombRow == nitroRow)
									| (bombColumn == powerColumn && bombRow == powerRow))) {
						bombState = 0;
					} else if (launcherStep >= 15 && bombState == 0
							&& ((bombColumn != nitroColumn && bombRow != nitroRow)
									| (bombColumn != powerColumn && bombRow != powerRow))) {
						bombX = 0 + bombColumn * 20;
						bombY = gridTop + bombRow * 20;
						bombState = 1;
					}
				}
			}
			// A ready launcher stays in place, showing the bot it will fire.
			if (launcherReady) {
				if (((botType == 0) | (botType == 2))) {
					g.drawImage(imgShadow, launcherX + 4, launcherY + 35, 20);
				} else {
					g.drawImage(imgShadow, launcherX + 5, launcherY + 35, 20);
				}
				if (botType == 0) {
					g.drawImage(imgRobot0Walk1, launcherX + 5, launcherY - 9, 20);
				} else if (botType == 1) {
					g.drawImage(imgRobot1Walk1, launcherX + 3, launcherY - 8, 20);
				} else if (botType == 2) {
					g.drawImage(imgRobot2Walk1, launcherX + 3, launcherY - 8, 20);
				}
				g.drawImage(imgLauncher, launcherX, launcherY, 20);
			}
			// A slide moves the launcher and the launch point together, 5 pixels a frame. After 4
			// frames, 20 pixels, the column changes by one and keys are accepted again; for
			// example launchX goes from 80 to 60 and the column from 4 to 3.
			if (slidingLeft && launchRow == 9 && launcherReturning == 0) {
				launchX -= 5;
				launcherX -= 5;
				slideStep++;
				if (slideStep == 4) {
					slideStep = 0;
					slidingLeft = false;
					inputLocked = false;
					launchColumn--;
					launchBlocked = false;
				}
			} else if (slidingRight && launchRow == 9 && launcherReturning == 0) {
				launchX += 5;
				launcherX += 5;
				slideStep++;
				if (slideStep == 4) {
					slideStep = 0;
					slidingRight = false;
					inputLocked = false;
					launchColumn++;
					launchBlocked = false;
				}
			} else if (launching && launchRow == 9 && launcherReturning == 0
					&& !launchBlocked) {
				if (launchFrame < 2) {
					if (botType == 0) {
						g.drawImage(imgRobot0Walk1, launcherX + 5, launcherY - 8, 20);
					} else if (botType == 1) {
						g.drawImage(imgRobot1Walk1, launcherX + 3, launcherY - 8, 20);
					} else if (botType == 2) {
						g.drawImage(imgRobot2Walk1, launcherX + 3, launcherY - 8, 20);
					}
					g.drawImage(imgLauncher, launcherX, launcherY, 20);
				} else if (launchFrame < 4) {
					if (((botType == 0) | (botType == 2))) {
						g.drawImage(imgShadow, launcherX + 4, launcherY + 35, 20);
					} else {
						g.drawImage(imgShadow, launcherX + 5, launcherY + 35, 20);
					}
					if (botType == 0) {
						g.drawImage(imgRobot0Walk1, launcherX + 5, launcherY + 10, 20);
					} else if (botType == 1) {
						g.drawImage(imgRobot1Walk1, launcherX + 3, launcherY + 10, 20);
					} else if (botType == 2) {
						g.drawImage(imgRobot2Walk1, launcherX + 3, launcherY + 10, 20);
					}
					g.drawImage(imgLauncher, launcherX, launcherY, 20);
				} else if (launchFrame < 6) {
					if (((botType == 0) | (botType == 2))) {
						g.drawImage(imgShadow, launcherX + 4, launcherY + 35, 20);
					} else {
						g.drawImage(imgShadow, launcherX + 5, launcherY + 35, 20);
					}
					if (botType == 0) {
						g.drawImage(imgRobot0Walk1, launcherX + 5, launcherY + 10, 20);
					} else if (botType == 1) {
						g.drawImage(imgRobot1Walk1, launcherX + 3, launcherY + 10, 20);
					} else if (botType == 2) {
						g.drawImage(imgRobot2Walk1, launcherX + 3, launcherY + 10, 20);
					}
					launchFrame = 0;
					launching = false;
					launchPending = true;
					inputLocked = true;
					launcherReturning = 1;
				}
				launchFrame++;
			}
			// the empty launcher slides away and comes back from the bottom
			if (launcherReturning == 1 && !launching) {
				g.drawImage(imgLauncher, launcherX, launcherY, 20);
				// Moves 25 pixels left per frame while x is at least -20; from 76 that gives 51,
				// 26, 1, -24. The next frame puts the launcher back below the grid, rising, with a
				// new bot type still to roll and the lane reset on the frame after.
				if (launcherX >= -20) {
					launcherX -= 25;
				} else {
					launcherX = 76;
					launcherY = 268;
					launcherStep = 0;
					launcherReturning = 0;
					launcherRising = true;
					inputLocked = false;
					botTypeChosen = false;
					levelInitialized = false;
				}
			}
			// Runs in the same frame the launch animation ends, before the cleared
			// levelInitialized takes effect, so the bot is created at the launch position and
			// column the slides left behind. It goes into the first free player slot; if all three
			// are busy, no bot is created.
			if (launchPending && ((!enemyWallBroken) | (!playerWallBroken))) {
				if (robotSlotFree0 == 1) {
					robot[0] = new Robot(launchX, launchY, launchColumn, launchRow, 0, 0,
							botType, 0, robotStep, robotDelay, false, false, false, false, this);
					robotActive[0] = 1;
					robotSlotFree0 = 0;
				} else if (robotSlotFree1 == 1) {
					robot[1] = new Robot(launchX, launchY, launchColumn, launchRow, 0, 0,
							botType, 0, robotStep, robotDelay, false, false, false, false, this);
					robotActive[1] = 1;
					robotSlotFree1 = 0;
				} else if (robotSlotFree2 == 1) {
					robot[2] = new Robot(launchX, launchY, launchColumn, launchRow, 0, 0,
							botType, 0, robotStep, robotDelay, false, false, false, false, this);
					robotActive[2] = 1;
					robotSlotFree2 = 0;
				}
				launchPending = false;
			}
			// A bot created just above gets its first update here, in the same frame.
			for (int i = 0; i < 3; i++) {
				if (robotActive[i] == 1) {
					robot[i].update(g, i);
				}
			}
			// the player's bots while advancing
			if (robotMoving0 == 1 && (winState == 0 || loseState == 0) && robot[0].advancing) {
				if (!enemyWallBroken) {
					if (robotHitFrame < 2) {
						g.drawImage(imgDustSmall, robot[0].posX - 5, robot[0].posY - 3, 20);
					} else if (robotHitFrame < 4) {
						g.drawImage(imgDustModerate, robot[0].posX - 5, robot[0].posY - 3, 20);
					} else if (robotHitFrame < 6) {
						g.drawImage(imgDustBig, robot[0].posX - 5, robot[0].posY - 3, 20);
					}
					robotHitFrame++;
				}
				if (robot[0].type == 0) {
					spriteFrame0++;
					if (spriteFrame0 < 2) {
						g.drawImage(imgRobot0Walk1, robot[0].posX + 2, robot[0].posY + 2, 20);
					} else if (spriteFrame0 < 3) {
						g.drawImage(imgRobot0Walk2, robot[0].posX + 2, robot[0].posY + 2, 20);
					} else if (spriteFrame0 < 4) {
						g.drawImage(imgRobot0Walk3, robot[0].posX + 2, robot[0].posY + 2, 20);
					} else if (spriteFrame0 < 5) {
						g.drawImage(imgRobot0Walk1, robot[0].posX + 2, robot[0].posY + 2, 20);
					} else if (spriteFrame0 < 6) {
						g.drawImage(imgRobot0Walk4, robot[0].posX + 2, robot[0].posY + 2, 20);
					} else if (spriteFrame0 < 7) {
						g.drawImage(imgRobot0Walk5, robot[0].posX + 2, robot[0].posY + 2, 20);
					} else if (spriteFrame0 < 8) {
						spriteFrame0 = 0;
						g.drawImage(imgRobot0Walk1, robot[0].posX + 2, robot[0].posY + 2, 20);
					}
				} else if (robot[0].type == 1) {
					spriteFrame0++;
					if (spriteFrame0 < 2) {
						g.drawImage(imgRobot1Walk1, robot[0].posX + 2, robot[0].posY + 2, 20);
					} else if (spriteFrame0 < 3) {
						g.drawImage(imgRobot1Walk2, robot[0].posX + 2, robot[0].posY + 2, 20);
					} else if (spriteFrame0 < 4) {
						spriteFrame0 = 0;
						g.drawImage(imgRobot1Walk1, robot[0].posX + 2, robot[0].posY + 2, 20);
					}
				} else if (robot[0].type == 2) {
					spriteFrame0++;
					if (spriteFrame0 < 2) {
						g.drawImage(imgRobot2Walk1, robot[0].posX + 2, robot[0].posY + 2, 20);
					} else if (spriteFrame0 < 3) {
						g.drawImage(imgRobot2Walk2, robot[0].posX + 2, robot[0].posY + 2, 20);
					} else if (spriteFrame0 < 4) {
						g.drawImage(imgRobot2Walk3, robot[0].posX + 2, robot[0].posY + 2, 20);
					} else if (spriteFrame0 < 5) {
						g.drawImage(imgRobot2Walk1, robot[0].posX + 2, robot[0].posY + 2, 20);
					} else if (spriteFrame0 < 6) {
						g.drawImage(imgRobot2Walk4, robot[0].posX + 2, robot[0].posY + 2, 20);
					} else if (spriteFrame0 < 7) {
						g.drawImage(imgRobot2Walk5, robot[0].posX + 2, robot[0].posY + 2, 20);
					} else if (spriteFrame0 < 8) {
						spriteFrame0 = 0;
						g.drawImage(imgRobot2Walk1, robot[0].posX + 2, robot[0].posY + 2, 20);
					}
				}
			}
			// Same drawing for the advancing player bots in slots 1 and 2.
			if (robotMoving1 == 1 && (winState == 0 || loseState == 0) && robot[1].advancing) {
				if (!enemyWallBroken) {
					if (robotHitFrame < 2) {
						g.drawImage(imgDustSmall, robot[1].posX - 5, robot[1].posY - 3, 20);
					} else if (robotHitFrame < 4) {
						g.drawImage(imgDustModerate, robot[1].posX - 5, robot[1].posY - 3, 20);
					} else if (robotHitFrame < 6) {
						g.drawImage(imgDustBig, robot[1].posX - 5, robot[1].posY - 3, 20);
					}
					robotHitFrame++;
				}
				if (robot[1].type == 0) {
					spriteFrame0++;
					if (spriteFrame0 < 2) {
						g.drawImage(imgRobot0Walk1, robot[1].posX + 2, robot[1].posY + 2, 20);
					} else if (spriteFrame0 < 3) {
						g.drawImage(imgRobot0Walk2, robot[1].posX + 2, robot[1].posY + 2, 20);
					} else if (spriteFrame0 < 4) {
						g.drawImage(imgRobot0Walk3, robot[1].posX + 2, robot[1].posY + 2, 20);
					} else if (spriteFrame0 < 5) {
						g.drawImage(imgRobot0Walk1, robot[1].posX + 2, robot[1].posY + 2, 20);
					} else if (spriteFrame0 < 6) {
						g.drawImage(imgRobot0Walk4, robot[1].posX + 2, robot[1].posY + 2, 20);
					} else if (spriteFrame0 < 7) {
						g.drawImage(imgRobot0Walk5, robot[1].posX + 2, robot[1].posY + 2, 20);
					} else if (spriteFrame0 < 8) {
						spriteFrame0 = 0;
						g.drawImage(imgRobot0Walk1, robot[1].posX + 2, robot[1].posY + 2, 20);
					}
				} else if (robot[1].type == 1) {
					spriteFrame0++;
					if (spriteFrame0 < 2) {
						g.drawImage(imgRobot1Walk1, robot[1].posX + 2, robot[1].posY + 2, 20);
					} else if (spriteFrame0 < 3) {
						g.drawImage(imgRobot1Walk2, robot[1].posX + 2, robot[1].posY + 2, 20);
					} else if (spriteFrame0 < 4) {
						spriteFrame0 = 0;
						g.drawImage(imgRobot1Walk1, robot[1].posX + 2, robot[1].posY + 2, 20);
					}
				} else if (robot[1].type == 2) {
					spriteFrame0++;
					if (spriteFrame0 < 2) {
						g.drawImage(imgRobot2Walk1, robot[1].posX + 2, robot[1].posY + 2, 20);
					} else if (spriteFrame0 < 3) {
						g.drawImage(imgRobot2Walk2, robot[1].posX + 2, robot[1].posY + 2, 20);
					} else if (spriteFrame0 < 4) {
						g.drawImage(imgRobot2Walk3, robot[1].posX + 2, robot[1].posY + 2, 20);
					} else if (spriteFrame0 < 5) {
						g.drawImage(imgRobot2Walk1, robot[1].posX + 2, robot[1].posY + 2, 20);
					} else if (spriteFrame0 < 6) {
						g.drawImage(imgRobot2Walk4, robot[1].posX + 2, robot[1].posY + 2, 20);
					} else if (spriteFrame0 < 7) {
						g.drawImage(imgRobot2Walk5, robot[1].posX + 2, robot[1].posY + 2, 20);
					} else if (spriteFrame0 < 8) {
						spriteFrame0 = 0;
						g.drawImage(imgRobot2Walk1, robot[1].posX + 2, robot[1].posY + 2, 20);
					}
				}
			}
			if (robotMoving2 == 1 && (winState == 0 || loseState == 0) && robot[2].advancing) {
				if (!enemyWallBroken) {
					if (robotHitFrame < 2) {
						g.drawImage(imgDustSmall, robot[2].posX - 5, robot[2].posY - 3, 20);
					} else if (robotHitFrame < 4) {
						g.drawImage(imgDustModerate, robot[2].posX - 5, robot[2].posY - 3, 20);
					} else if (robotHitFrame < 6) {
						g.drawImage(imgDustBig, robot[2].posX - 5, robot[2].posY - 3, 20);
					}
					robotHitFrame++;
				}
				if (robot[2].type == 0) {
					spriteFrame0++;
					if (spriteFrame0 < 2) {
						g.drawImage(imgRobot0Walk1, robot[2].posX + 2, robot[2].posY + 2, 20);
					} else if (spriteFrame0 < 3) {
						g.drawImage(imgRobot0Walk2, robot[2].posX + 2, robot[2].posY + 2, 20);
					} else if (spriteFrame0 < 4) {
						g.drawImage(imgRobot0Walk3, robot[2].posX + 2, robot[2].posY + 2, 20);
					} else if (spriteFrame0 < 5) {
						g.drawImage(imgRobot0Walk1, robot[2].posX + 2, robot[2].posY + 2, 20);
					} else if (spriteFrame0 < 6) {
						g.drawImage(imgRobot0Walk4, robot[2].posX + 2, robot[2].posY + 2, 20);
					} else if (spriteFrame0 < 7) {
						g.drawImage(imgRobot0Walk5, robot[2].posX + 2, robot[2].posY + 2, 20);
					} else if (spriteFrame0 < 8) {
						spriteFrame0 = 0;
						g.drawImage(imgRobot0Walk1, robot[2].posX + 2, robot[2].posY + 2, 20);
					}
				} else if (robot[2].type == 1) {
					spriteFrame0++;
					if (spriteFrame0 < 2) {
						g.drawImage(imgRobot1Walk1, robot[2].posX + 2, robot[2].posY + 2, 20);
					} else if (spriteFrame0 < 3) {
						g.drawImage(imgRobot1Walk2, robot[2].posX + 2, robot[2].posY + 2, 20);
					} else if (spriteFrame0 < 4) {
						spriteFrame0 = 0;
						g.drawImage(imgRobot1Walk1, robot[2].posX + 2, robot[2].posY + 2, 20);
					}
				} else if (robot[2].type == 2) {
					spriteFrame0++;
					if (spriteFrame0 < 2) {
						g.drawImage(imgRobot2Walk1, robot[2].posX + 2, robot[2].posY + 2, 20);
					} else if (spriteFrame0 < 3) {
						g.drawImage(imgRobot2Walk2, robot[2].posX + 2, robot[2].posY + 2, 20);
					} else if (spriteFrame0 < 4) {
						g.drawImage(imgRobot2Walk3, robot[2].posX + 2, robot[2].posY + 2, 20);
					} else if (spriteFrame0 < 5) {
						g.drawImage(imgRobot2Walk1, robot[2].posX + 2, robot[2].posY + 2, 20);
					} else if (spriteFrame0 < 6) {
						g.drawImage(imgRobot2Walk4, robot[2].posX + 2, robot[2].posY + 2, 20);
					} else if (spriteFrame0 < 7) {
						g.drawImage(imgRobot2Walk5, robot[2].posX + 2, robot[2].posY + 2, 20);
					} else if (spriteFrame0 < 8) {
						spriteFrame0 = 0;
						g.drawImage(imgRobot2Walk1, robot[2].posX + 2, robot[2].posY + 2, 20);
					}
				}
			}
			// latch a fresh wall hit into the recoil state
			if (robotMoving0 == 1
					&& ((robotHit0 == 1) | (robotHit0 == 2) | (robotHit0 == 3) | (robotHit0 == 4))) {
				robotRecoil0 = robotHit0;
				robotHit0 = 0;
			}
			if (robotMoving1 == 1
					&& ((robotHit1 == 1) | (robotHit1 == 2) | (robotHit1 == 3) | (robotHit1 == 4))) {
				robotRecoil1 = robotHit1;
				robotHit1 = 0;
			}
			if (robotMoving2 == 1
					&& ((robotHit2 == 1) | (robotHit2 == 2) | (robotHit2 == 3) | (robotHit2 == 4))) {
				robotRecoil2 = robotHit2;
				robotHit2 = 0;
			}
			// Follow-through for player slot 0: 2 pixels up per frame, ending after 2, 6, 9 or 15
			// frames for depths 1 to 4. A core hit therefore carries the bot 30 pixels, and its
			// end also sets winState. Each player slot has its own if, so all three can advance in
			// one frame.
			if (robotHit0 == 0 && robotMoving0 == 1) {
				if (robotRecoil0 == 1) {
					robot[0].posY -= 2;
					robotRecoilStep0++;
				} else if (robotRecoil0 == 2) {
					robot[0].posY -= 2;
					robotRecoilStep0++;
				} else if (robotRecoil0 == 3) {
					robot[0].posY -= 2;
					robotRecoilStep0++;
				} else if (robotRecoil0 == 4) {
					robot[0].posY -= 2;
					robotRecoilStep0++;
				}
				if (((robotRecoil0 == 1 && robotRecoilStep0 == 2)
						| (robotRecoil0 == 2 && robotRecoilStep0 == 6)
						| (robotRecoil0 == 3 && robotRecoilStep0 == 9)
						| (robotRecoil0 == 4 && robotRecoilStep0 == 15))) {
					if (robotRecoil0 == 4 && robotRecoilStep0 == 15) {
						winState = 1;
					}
					robotSlotFree0 = 1;
					robotActive[0] = 0;
					robotRecoilStep0 = 0;
					robotHit0 = -1;
					robotRecoil0 = 0;
					robotMoving0 = 0;
				}
				if (robot[0].type == 0) {
					spriteFrame0++;
					if (spriteFrame0 < 2) {
						g.drawImage(imgRobot0Walk1, robot[0].posX + 2, robot[0].posY + 2, 20);
					} else if (spriteFrame0 < 3) {
						g.drawImage(imgRobot0Walk2, robot[0].posX + 2, robot[0].posY + 2, 20);
					} else if (spriteFrame0 < 4) {
						g.drawImage(imgRobot0Walk3, robot[0].posX + 2, robot[0].posY + 2, 20);
					} else if (spriteFrame0 < 5) {
						g.drawImage(imgRobot0Walk1, robot[0].posX + 2, robot[0].posY + 2, 20);
					} else if (spriteFrame0 < 6) {
						g.drawImage(imgRobot0Walk4, robot[0].posX + 2, robot[0].posY + 2, 20);
					} else if (spriteFrame0 < 7) {
						g.drawImage(imgRobot0Walk5, robot[0].posX + 2, robot[0].posY + 2, 20);
					} else if (spriteFrame0 < 8) {
						spriteFrame0 = 0;
						g.drawImage(imgRobot0Walk1, robot[0].posX + 2, robot[0].posY + 2, 20);
					}
				} else if (robot[0].type == 1) {
					spriteFrame0++;
					if (spriteFrame0 < 2) {
						g.drawImage(imgRobot1Walk1, robot[0].posX + 2, robot[0].posY + 2, 20);
					} else if (spriteFrame0 < 3) {
						g.drawImage(imgRobot1Walk2, robot[0].posX + 2, robot[0].posY + 2, 20);
					} else if (spriteFrame0 < 4) {
						spriteFrame0 = 0;
						g.drawImage(imgRobot1Walk1, robot[0].posX + 2, robot[0].posY + 2, 20);
					}
				} else if (robot[0].type == 2) {
					spriteFrame0++;
					if (spriteFrame0 < 2) {
						g.drawImage(imgRobot2Walk1, robot[0].posX + 2, robot[0].posY + 2, 20);
					} else if (spriteFrame0 < 3) {
						g.drawImage(imgRobot2Walk2, robot[0].posX + 2, robot[0].posY + 2, 20);
					} else if (spriteFrame0 < 4) {
						g.drawImage(imgRobot2Walk3, robot[0].posX + 2, robot[0].posY + 2, 20);
					} else if (spriteFrame0 < 5) {
						g.drawImage(imgRobot2Walk1, robot[0].posX + 2, robot[0].posY + 2, 20);
					} else if (spriteFrame0 < 6) {
						g.drawImage(imgRobot2Walk4, robot[0].posX + 2, robot[0].posY + 2, 20);
					} else if (spriteFrame0 < 7) {
						g.drawImage(imgRobot2Walk5, robot[0].posX + 2, robot[0].posY + 2, 20);
					} else if (spriteFrame0 < 8) {
						spriteFrame0 = 0;
						g.drawImage(imgRobot2Walk1, robot[0].posX + 2, robot[0].posY + 2, 20);
					}
				}
			}
			// Same follow-through for player slots 1 and 2.
			if (robotHit1 == 0 && robotMoving1 == 1) {
				if (robotRecoil1 == 1) {
					robot[1].posY -= 2;
					robotRecoilStep1++;
				} else if (robotRecoil1 == 2) {
					robot[1].posY -= 2;
					robotRecoilStep1++;
				} else if (robotRecoil1 == 3) {
					robot[1].posY -= 2;
					robotRecoilStep1++;
				} else if (robotRecoil1 == 4) {
					robot[1].posY -= 2;
					robotRecoilStep1++;
				}
				if (((robotRecoil1 == 1 && robotRecoilStep1 == 2)
						| (robotRecoil1 == 2 && robotRecoilStep1 == 6)
						| (robotRecoil1 == 3 && robotRecoilStep1 == 9)
						| (robotRecoil1 == 4 && robotRecoilStep1 == 15))) {
					if (robotRecoil1 == 4 && robotRecoilStep1 == 15) {
						winState = 1;
					}
					robotSlotFree1 = 1;
					robotActive[1] = 0;
					robotRecoilStep1 = 0;
					robotHit1 = -1;
					robotRecoil1 = 0;
					robotMoving1 = 0;
				}
				if (robot[1].type == 0) {
					spriteFrame0++;
					if (spriteFrame0 < 2) {
						g.drawImage(imgRobot0Walk1, robot[1].posX + 2, robot[1].posY + 2, 20);
					} else if (spriteFrame0 < 3) {
						g.drawImage(imgRobot0Walk2, robot[1].posX + 2, robot[1].posY + 2, 20);
					} else if (spriteFrame0 < 4) {
						g.drawImage(imgRobot0Walk3, robot[1].posX + 2, robot[1].posY + 2, 20);
					} else if (spriteFrame0 < 5) {
						g.drawImage(imgRobot0Walk1, robot[1].posX + 2, robot[1].posY + 2, 20);
					} else if (spriteFrame0 < 6) {
						g.drawImage(imgRobot0Walk4, robot[1].posX + 2, robot[1].posY + 2, 20);
					} else if (spriteFrame0 < 7) {
						g.drawImage(imgRobot0Walk5, robot[1].posX + 2, robot[1].posY + 2, 20);
					} else if (spriteFrame0 < 8) {
						spriteFrame0 = 0;
						g.drawImage(imgRobot0Walk1, robot[1].posX + 2, robot[1].posY + 2, 20);
					}
				} else if (robot[1].type == 1) {
					spriteFrame0++;
					if (spriteFrame0 < 2) {
						g.drawImage(imgRobot1Walk1, robot[1].posX + 2, robot[1].posY + 2, 20);
					} else if (spriteFrame0 < 3) {
						g.drawImage(imgRobot1Walk2, robot[1].posX + 2, robot[1].posY + 2, 20);
					} else if (spriteFrame0 < 4) {
						spriteFrame0 = 0;
						g.drawImage(imgRobot1Walk1, robot[1].posX + 2, robot[1].posY + 2, 20);
					}
				} else if (robot[1].type == 2) {
					spriteFrame0++;
					if (spriteFrame0 < 2) {
						g.drawImage(imgRobot2Walk1, robot[1].posX + 2, robot[1].posY + 2, 20);
					} else if (spriteFrame0 < 3) {
						g.drawImage(imgRobot2Walk2, robot[1].posX + 2, robot[1].posY + 2, 20);
					} else if (spriteFrame0 < 4) {
						g.drawImage(imgRobot2Walk3, robot[1].posX + 2, robot[1].posY + 2, 20);
					} else if (spriteFrame0 < 5) {
						g.drawImage(imgRobot2Walk1, robot[1].posX + 2, robot[1].posY + 2, 20);
					} else if (spriteFrame0 < 6) {
						g.drawImage(imgRobot2Walk4, robot[1].posX + 2, robot[1].posY + 2, 20);
					} else if (spriteFrame0 < 7) {
						g.drawImage(imgRobot2Walk5, robot[1].posX + 2, robot[1].posY + 2, 20);
					} else if (spriteFrame0 < 8) {
						spriteFrame0 = 0;
						g.drawImage(imgRobot2Walk1, robot[1].posX + 2, robot[1].posY + 2, 20);
					}
				}
			}
			if (robotHit2 == 0 && robotMoving2 == 1) {
				if (robotRecoil2 == 1) {
					robot[2].posY -= 2;
					robotRecoilStep2++;
				} else if (robotRecoil2 == 2) {
					robot[2].posY -= 2;
					robotRecoilStep2++;
				} else if (robotRecoil2 == 3) {
					robot[2].posY -= 2;
					robotRecoilStep2++;
				} else if (robotRecoil2 == 4) {
					robot[2].posY -= 2;
					robotRecoilStep2++;
				}
				if (((robotRecoil2 == 1 && robotRecoilStep2 == 2)
						| (robotRecoil2 == 2 && robotRecoilStep2 == 6)
						| (robotRecoil2 == 3 && robotRecoilStep2 == 9)
						| (robotRecoil2 == 4 && robotRecoilStep2 == 15))) {
					if (robotRecoil2 == 4 && robotRecoilStep2 == 15) {
						winState = 1;
					}
					robotSlotFree2 = 1;
					robotActive[2] = 0;
					robotRecoilStep2 = 0;
					robotHit2 = -1;
					robotRecoil2 = 0;
					robotMoving2 = 0;
				}
				if (robot[2].type == 0) {
					spriteFrame0++;
					if (spriteFrame0 < 2) {
						g.drawImage(imgRobot0Walk1, robot[2].posX + 2, robot[2].posY + 2, 20);
					} else if (spriteFrame0 < 3) {
						g.drawImage(imgRobot0Walk2, robot[2].posX + 2, robot[2].posY + 2, 20);
					} else if (spriteFrame0 < 4) {
						g.drawImage(imgRobot0Walk3, robot[2].posX + 2, robot[2].posY + 2, 20);
					} else if (spriteFrame0 < 5) {
						g.drawImage(imgRobot0Walk1, robot[2].posX + 2, robot[2].posY + 2, 20);
					} else if (spriteFrame0 < 6) {
						g.drawImage(imgRobot0Walk4, robot[2].posX + 2, robot[2].posY + 2, 20);
					} else if (spriteFrame0 < 7) {
						g.drawImage(imgRobot0Walk5, robot[2].posX + 2, robot[2].posY + 2, 20);
					} else if (spriteFrame0 < 8) {
						spriteFrame0 = 0;
						g.drawImage(imgRobot0Walk1, robot[2].posX + 2, robot[2].posY + 2, 20);
					}
				} else if (robot[2].type == 1) {
					spriteFrame0++;
					if (spriteFrame0 < 2) {
						g.drawImage(imgRobot1Walk1, robot[2].posX + 2, robot[2].posY + 2, 20);
					} else if (spriteFrame0 < 3) {
						g.drawImage(imgRobot1Walk2, robot[2].posX + 2, robot[2].posY + 2, 20);
					} else if (spriteFrame0 < 4) {
						spriteFrame0 = 0;
						g.drawImage(imgRobot1Walk1, robot[2].posX + 2, robot[2].posY + 2, 20);
					}
				} else if (robot[2].type == 2) {
					spriteFrame0++;
					if (spriteFrame0 < 2) {
						g.drawImage(imgRobot2Walk1, robot[2].posX + 2, robot[2].posY + 2, 20);
					} else if (spriteFrame0 < 3) {
						g.drawImage(imgRobot2Walk2, robot[2].posX + 2, robot[2].posY + 2, 20);
					} else if (spriteFrame0 < 4) {
						g.drawImage(imgRobot2Walk3, robot[2].posX + 2, robot[2].posY + 2, 20);
					} else if (spriteFrame0 < 5) {
						g.drawImage(imgRobot2Walk1, robot[2].posX + 2, robot[2].posY + 2, 20);
					} else if (spriteFrame0 < 6) {
						g.drawImage(imgRobot2Walk4, robot[2].posX + 2, robot[2].posY + 2, 20);
					} else if (spriteFrame0 < 7) {
						g.drawImage(imgRobot2Walk5, robot[2].posX + 2, robot[2].posY + 2, 20);
					} else if (spriteFrame0 < 8) {
						spriteFrame0 = 0;
						g.drawImage(imgRobot2Walk1, robot[2].posX + 2, robot[2].posY + 2, 20);
					}
				}
			}
			// score bar
			g.drawImage(imgScoreBar, 0, 0, 20);
			drawNumber(g, enemyScore, 1, 40);
			drawNumber(g, levelScore, 1, 125);
			g.setClip(0, 0, W, H);
			// Win result. Frame 1 adds levelScore plus the 100 bonus to playerScore, so 45 points
			// add 145, and locks the fire key. Frames 26-59 show the win banner, frame 60 on shows
			// the summary, and from frame 71 the fire key can start the next level.
			if (winState == 1 && loseState == 0) {
				winFrame++;
				if (winFrame == 1) {
					playerScore += levelScore + 100;
					resultBusy = 1;
				}
				if (winFrame > 25 && winFrame < 60) {
					g.drawImage(midlet.menuCanvas.backgroundImage, 0, 0, 20);
					g.drawImage(imgLevelWin, 0, 80, 20);
				} else if (winFrame >= 60) {
					// summaryShown is raised once, on the first summary frame.
					if (winFrame == 60) {
						summaryShown = true;
					}
					g.drawImage(midlet.menuCanvas.backgroundImage, 0, 0, 20);
					TextPainter.drawText(g, "Damage To Wall : " + wallDamage, 20, H / 2 - 20,
							0, 0, TextPainter.smallFont);
					TextPainter.drawText(g, "Win Bonus      : 100", 20, H / 2, 0, 0, TextPainter.smallFont);
					TextPainter.drawText(g, "Level score    : " + levelScore, 20, H / 2 + 20,
							0, 0, TextPainter.smallFont);
					g.setClip(0, 0, W, H);
					g.setColor(255, 255, 255);
					g.drawLine(10, H / 2 + 40, 165, H / 2 + 40);
					TextPainter.drawText(g, "Total score    : " + playerScore, 20, H / 2 + 55,
							0, 0, TextPainter.smallFont);
					g.setClip(0, 0, W, H);
					if (winFrame > 70) {
						resultBusy = 0;
					}
				}
			} else if (loseState == 1) {
				// Loss result, on the same timeline but with no bonus; from frame 71 the fire key
				// leads to the high-score check.
				loseFrame++;
				if (loseFrame == 1) {
					playerScore += levelScore;
					resultBusy = 1;
				}
				if (loseFrame > 25 && loseFrame < 60) {
					g.drawImage(midlet.menuCanvas.backgroundImage, 0, 0, 20);
					g.drawImage(imgLevelLost, 25, 70, 20);
				} else if (loseFrame >= 60) {
					if (loseFrame == 60) {
						summaryShown = true;
					}
					g.drawImage(midlet.menuCanvas.backgroundImage, 0, 0, 20);
					TextPainter.drawText(g, "Damage To Wall : " + wallDamage, 20, H / 2 - 20,
							0, 0, TextPainter.smallFont);
					TextPainter.drawText(g, "Win Bonus      : 0", 20, H / 2, 0, 0, TextPainter.smallFont);
					TextPainter.drawText(g, "Level score    : " + levelScore, 20, H / 2 + 20,
							0, 0, TextPainter.smallFont);
					g.setClip(0, 0, W, H);
					g.setColor(255, 255, 255);
					g.drawLine(10, H / 2 + 40, 165, H / 2 + 40);
					TextPainter.drawText(g, "Total score    : " + playerScore, 20, H / 2 + 55,
							0, 0, TextPainter.smallFont);
					g.setClip(0, 0, W, H);
					if (loseFrame > 70) {
						resultBusy = 0;
					}
				}
			}
			if (!summaryShown && !enemyWallBroken && playerWallBroken) {
				return;
			}
		} else if (!paused && currentScene == 0) {
			// Story page. It also sets the step and delay values used by the first level's bots.
			introTick++;
			if (introPage == 1) {
				robotStep = 2;
				robotDelay = 10;
				monsterStep = 2;
				monsterDelay = 10;
				int centerX = W / 2;
				g.drawImage(midlet.menuCanvas.backgroundImage, 0, 0, 20);
				// Only lines whose base y, 75 + i * 15 + offset, lies strictly between 65 and 160
				// are drawn, each 10 pixels below its base and at x W / 2.
				for (int i = 0; i < storyLines.length; i++) {
					if (75 + i * 15 + storyScrollOffset > 65
							&& 75 + i * 15 + storyScrollOffset < 160) {
						TextPainter.drawText(g, storyLines[i], centerX, 75 + i * 15
								+ storyScrollOffset + 10, 20, 0, TextPainter.smallFont);
					}
				}
				// The text is 75 + 14 * 15 = 285 tall against H - 75 = 129, so scrolling is always
				// enabled. Up adds 5 until the offset reaches 0. Down subtracts 5 while 285 +
				// offset exceeds 169, which stops at -120.
				if (75 + storyLines.length * 15 > H - 75) {
					if (storyScrollDirection == 1) {
						if (storyScrollOffset < 0) {
							storyScrollOffset += 5;
						}
					} else if (storyScrollDirection == 2
							&& 75 + storyLines.length * 15 + storyScrollOffset > H - 75 + 40) {
						storyScrollOffset -= 5;
					}
				}
				g.setClip(0, 0, W, H);
				// Anchors 17 and 33 are HCENTER|TOP and HCENTER|BOTTOM. The up arrow shows once
				// the text has been scrolled down. The down arrow shows at every offset the scroll
				// allows, since 285 - 120 = 165 > 129. Both hide when tick is a multiple of 8.
				if (75 + storyLines.length * 15 > H - 75) {
					if (storyScrollOffset < 0 && tick % 8 != 0) {
						g.drawImage(midlet.menuCanvas.arrowUpImage, W / 2, 60, 17);
					}
					if (75 + storyLines.length * 15 + storyScrollOffset > H - 75
							&& tick % 8 != 0) {
						g.drawImage(midlet.menuCanvas.arrowDownImage, W / 2, H - 75 + 60, 33);
					}
				}
				return;
			}
			// Line-up page. The first frame places the three groups above their resting spots,
			// then each walks down 3 pixels a frame; two of the groups are drawn only once their y
			// reaches 50.
			if (introPage == 2) {
				g.drawImage(midlet.menuCanvas.backgroundImage, 0, 0, 20);
				introPageFrame++;
				animFrame++;
				if (introPageFrame == 1) {
					mummiesX = 30;
					mummiesY = -70;
					monstersX = 33;
					monstersY = -20;
					robotsX = 30;
					robotsY = 30;
				}
				if (animFrame < 2) {
					g.drawImage(imgMonster1Walk1, robotsX + 35, robotsY + 2, 20);
					g.drawImage(imgRobot1Front1, robotsX - 1, robotsY + 2, 20);
					if (monstersY >= 50) {
						g.drawImage(imgMonster0Walk1, monstersX + 35, monstersY + 2, 20);
						g.drawImage(imgRobot0Front1, monstersX, monstersY + 2, 20);
					}
					if (mummiesY >= 50) {
						g.drawImage(imgMonster2Walk1, mummiesX + 35, mummiesY + 2, 20);
						g.drawImage(imgRobot2Front1, mummiesX - 1, mummiesY + 2, 20);
					}
				} else if (animFrame < 3) {
					g.drawImage(imgMonster1Walk2, robotsX + 35, robotsY + 2, 20);
					g.drawImage(imgRobot1Front2, robotsX - 1, robotsY + 2, 20);
					if (monstersY >= 50) {
						g.drawImage(imgMonster0Walk2, monstersX + 35, monstersY + 2, 20);
						g.drawImage(imgRobot0Front2, monstersX, monstersY + 2, 20);
					}
					if (mummiesY >= 50) {
						g.drawImage(imgMonster2Walk2, mummiesX + 35, mummiesY + 2, 20);
						g.drawImage(imgRobot2Front2, mummiesX - 1, mummiesY + 2, 20);
					}
				} else if (animFrame < 4) {
					g.drawImage(imgMonster1Walk1, robotsX + 35, robotsY + 2, 20);
					g.drawImage(imgRobot1Front1, robotsX - 1, robotsY + 2, 20);
					if (monstersY >= 50) {
						g.drawImage(imgMonster0Walk3, monstersX + 35, monstersY + 2, 20);
						g.drawImage(imgRobot0Front3, monstersX, monstersY + 2, 20);
					}
					if (mummiesY >= 50) {
						g.drawImage(imgMonster2Walk3, mummiesX + 35, mummiesY + 2, 20);
						g.drawImage(imgRobot2Front3, mummiesX - 1, mummiesY + 2, 20);
					}
				} else if (animFrame < 5) {
					g.drawImage(imgMonster1Walk2, robotsX + 35, robotsY + 2, 20);
					g.drawImage(imgRobot1Front2, robotsX - 1, robotsY + 2, 20);
					if (monstersY >= 50) {
						g.drawImage(imgMonster0Walk1, monstersX + 35, monstersY + 2, 20);
						g.drawImage(imgRobot0Front1, monstersX, monstersY + 2, 20);
					}
					if (mummiesY >= 50) {
						g.drawImage(imgMonster2Walk1, mummiesX + 35, mummiesY + 2, 20);
						g.drawImage(imgRobot2Front1, mummiesX - 1, mummiesY + 2, 20);
					}
				} else if (animFrame < 6) {
					g.drawImage(imgMonster1Walk1, robotsX + 35, robotsY + 2, 20);
					g.drawImage(imgRobot1Front1, robotsX - 1, robotsY + 2, 20);
					if (monstersY >= 50) {
						g.drawImage(imgMonster0Walk4, monstersX + 35, monstersY + 2, 20);
						g.drawImage(imgRobot0Front4, monstersX, monstersY + 2, 20);
					}
					if (mummiesY >= 50) {
						g.drawImage(imgMonster2Walk4, mummiesX + 35, mummiesY + 2, 20);
						g.drawImage(imgRobot2Front4, mummiesX - 1, mummiesY + 2, 20);
					}
				} else if (animFrame < 7) {
					g.drawImage(imgMonster1Walk2, robotsX + 35, robotsY + 2, 20);
					g.drawImage(imgRobot1Front2, robotsX - 1, robotsY + 2, 20);
					if (monstersY >= 50) {
						g.drawImage(imgMonster0Walk5, monstersX + 35, monstersY + 2, 20);
						g.drawImage(imgRobot0Front5, monstersX, monstersY + 2, 20);
					}
					if (mummiesY >= 50) {
						g.drawImage(imgMonster2Walk5, mummiesX + 35, mummiesY + 2, 20);
						g.drawImage(imgRobot2Front5, mummiesX - 1, mummiesY + 2, 20);
					}
				} else if (animFrame < 8) {
					animFrame = 0;
					g.drawImage(imgMonster1Walk1, robotsX + 35, robotsY + 2, 20);
					g.drawImage(imgRobot1Front1, robotsX - 1, robotsY + 2, 20);
					if (monstersY >= 50) {
						g.drawImage(imgMonster0Walk1, monstersX + 35, monstersY + 2, 20);
						g.drawImage(imgRobot0Front1, monstersX, monstersY + 2, 20);
					}
					if (mummiesY >= 50) {
						g.drawImage(imgMonster2Walk1, mummiesX + 35, mummiesY + 2, 20);
						g.drawImage(imgRobot2Front1, mummiesX - 1, mummiesY + 2, 20);
					}
				}
				// Each group stops once past its limit and shows its label: robotsY goes from 30
				// to 162, monstersY from -20 to 127 and mummiesY from -70 to 83. The page returns
				// early until the last group stops, so the title box appears only after that.
				if (robotsY <= 160) {
					robotsY += 3;
				} else {
					TextPainter.drawText(g, "I-Robots", robotsX + 102, robotsY + 20, 20, 0, TextPainter.smallFont);
					g.setClip(0, 0, W, H);
				}
				if (monstersY <= 125) {
					monstersY += 3;
				} else {
					TextPainter.drawText(g, "Monsters", monstersX + 100, monstersY + 15, 20, 0, TextPainter.smallFont);
					g.setClip(0, 0, W, H);
				}
				if (mummiesY <= 80) {
					mummiesY += 3;
					return;
				}
				TextPainter.drawText(g, "Mummies", mummiesX + 100, mummiesY + 15, 20, 0, TextPainter.smallFont);
				g.setClip(0, 0, W, H);
				g.setColor(255, 255, 255);
				g.drawRect(54, 55, 66, 15);
				g.setColor(0, 0, 0);
				TextPainter.drawText(g, "Bot Army", W / 2, 60, 20, 0, TextPainter.largeFont);
				g.setClip(0, 0, W, H);
				return;
			}
			// Type-rule page. introPageFrame 1-9 highlights bot 1, 10-19 bot 2 and 20-29 bot 3,
			// and 30 starts over. The highlighted position shows a walking enemy sprite next to
			// its arrow and "kills" label; the other two show front sprites.
			if (introPage == 3) {
				g.drawImage(midlet.menuCanvas.backgroundImage, 0, 0, 20);
				introPageFrame++;
				if (introPageFrame == 1) {
					monstersX = 42;
					monstersY = 150;
					robotsX = 120;
					robotsY = 145;
					mummiesX = 80;
					mummiesY = 93;
				}
				if (introPageFrame < 10) {
					highlightedBot = 1;
					g.drawImage(imgArrow2, introBotXarr[0], introBotYarr[0], 20);
					TextPainter.drawText(g, "kills", introBotXarr[0] - 2, introBotYarr[0] + 26, 0, 0, TextPainter.largeFont);
					g.setClip(0, 0, W, H);
				} else if (introPageFrame < 20) {
					highlightedBot = 2;
					g.drawImage(imgArrow1, introBotXarr[1], introBotYarr[1], 20);
					TextPainter.drawText(g, "kills", introBotXarr[1] + 24, introBotYarr[1] + 5, 0, 0, TextPainter.largeFont);
					g.setClip(0, 0, W, H);
				} else if (introPageFrame < 30) {
					highlightedBot = 3;
					g.drawImage(imgArrow3, introBotXarr[2], introBotYarr[2], 20);
					TextPainter.drawText(g, "kills", introBotXarr[2] - 38, introBotYarr[2] + 2, 0, 0, TextPainter.largeFont);
					g.setClip(0, 0, W, H);
				} else if (introPageFrame >= 30) {
					introPageFrame = 0;
					highlightedBot = 1;
					g.drawImage(imgArrow1, introBotXarr[0], introBotYarr[0], 20);
					TextPainter.drawText(g, "kills", introBotXarr[0], introBotYarr[0], 0, 0, TextPainter.largeFont);
					g.setClip(0, 0, W, H);
				}
				g.drawImage(imgShadow, monstersX, monstersY + 24, 20);
				g.drawImage(imgShadow, mummiesX - 2, mummiesY + 24, 20);
				g.drawImage(imgShadow, robotsX + 1, robotsY + 24, 20);
				// Same seven-count walk cycle as in battle, with the type-1 sprites alternating
				// two frames.
				animFrame++;
				if (animFrame < 2) {
					if (highlightedBot == 3) {
						g.drawImage(imgMonster0Walk1, monstersX - 1, monstersY + 2, 20);
					} else {
						g.drawImage(imgRobot0Front1, monstersX - 1, monstersY + 2, 20);
					}
					if (highlightedBot == 2) {
						g.drawImage(imgMonster2Walk1, mummiesX - 1, mummiesY + 2, 20);
					} else {
						g.drawImage(imgRobot2Front1, mummiesX - 1, mummiesY + 2, 20);
					}
					if (highlightedBot == 1) {
						g.drawImage(imgMonster1Walk1, robotsX - 1, robotsY + 2, 20);
					} else {
						g.drawImage(imgRobot1Front1, robotsX - 1, robotsY + 2, 20);
					}
				} else if (animFrame < 3) {
					if (highlightedBot == 3) {
						g.drawImage(imgMonster0Walk2, monstersX - 1, monstersY + 2, 20);
					} else {
						g.drawImage(imgRobot0Front2, monstersX - 1, monstersY + 2, 20);
					}
					if (highlightedBot == 2) {
						g.drawImage(imgMonster2Walk2, mummiesX - 1, mummiesY + 2, 20);
					} else {
						g.drawImage(imgRobot2Front2, mummiesX - 1, mummiesY + 2, 20);
					}
					if (highlightedBot == 1) {
						g.drawImage(imgMonster1Walk2, robotsX - 1, robotsY + 2, 20);
					} else {
						g.drawImage(imgRobot1Front2, robotsX - 1, robotsY + 2, 20);
					}
				} else if (animFrame < 4) {
					if (highlightedBot == 3) {
						g.drawImage(imgMonster0Walk3, monstersX - 1, monstersY + 2, 20);
					} else {
						g.drawImage(imgRobot0Front3, monstersX - 1, monstersY + 2, 20);
					}
					if (highlightedBot == 2) {
						g.drawImage(imgMonster2Walk3, mummiesX - 1, mummiesY + 2, 20);
					} else {
						g.drawImage(imgRobot2Front3, mummiesX - 1, mummiesY + 2, 20);
					}
					if (highlightedBot == 1) {
						g.drawImage(imgMonster1Walk1, robotsX - 1, robotsY + 2, 20);
					} else {
						g.drawImage(imgRobot1Front1, robotsX - 1, robotsY + 2, 20);
					}
				} else if (animFrame < 5) {
					if (highlightedBot == 3) {
						g.drawImage(imgMonster0Walk1, monstersX - 1, monstersY + 2, 20);
					} else {
						g.drawImage(imgRobot0Front1, monstersX - 1, monstersY + 2, 20);
					}
					if (highlightedBot == 2) {
						g.drawImage(imgMonster2Walk1, mummiesX - 1, mummiesY + 2, 20);
					} else {
						g.drawImage(imgRobot2Front1, mummiesX - 1, mummiesY + 2, 20);
					}
					if (highlightedBot == 1) {
						g.drawImage(imgMonster1Walk2, robotsX - 1, robotsY + 2, 20);
					} else {
						g.drawImage(imgRobot1Front2, robotsX - 1, robotsY + 2, 20);
					}
				} else if (animFrame < 6) {
					if (highlightedBot == 3) {
						g.drawImage(imgMonster0Walk4, monstersX - 1, monstersY + 2, 20);
					} else {
						g.drawImage(imgRobot0Front4, monstersX - 1, monstersY + 2, 20);
					}
					if (highlightedBot == 2) {
						g.drawImage(imgMonster2Walk4, mummiesX - 1, mummiesY + 2, 20);
					} else {
						g.drawImage(imgRobot2Front4, mummiesX - 1, mummiesY + 2, 20);
					}
					if (highlightedBot == 1) {
						g.drawImage(imgMonster1Walk1, robotsX - 1, robotsY + 2, 20);
					} else {
						g.drawImage(imgRobot1Front1, robotsX - 1, robotsY + 2, 20);
					}
				} else if (animFrame < 7) {
					if (highlightedBot == 3) {
						g.drawImage(imgMonster0Walk5, monstersX - 1, monstersY + 2, 20);
					} else {
						g.drawImage(imgRobot0Front5, monstersX - 1, monstersY + 2, 20);
					}
					if (highlightedBot == 2) {
						g.drawImage(imgMonster2Walk5, mummiesX - 1, mummiesY + 2, 20);
					} else {
						g.drawImage(imgRobot2Front5, mummiesX - 1, mummiesY + 2, 20);
					}
					if (highlightedBot == 1) {
						g.drawImage(imgMonster1Walk2, robotsX - 1, robotsY + 2, 20);
					} else {
						g.drawImage(imgRobot1Front2, robotsX - 1, robotsY + 2, 20);
					}
				} else if (animFrame < 8) {
					animFrame = 0;
					if (highlightedBot == 3) {
						g.drawImage(imgMonster0Walk1, monstersX - 1, monstersY + 2, 20);
					} else {
						g.drawImage(imgRobot0Front1, monstersX - 1, monstersY + 2, 20);
					}
					if (highlightedBot == 2) {
						g.drawImage(imgMonster2Walk1, mummiesX - 1, mummiesY + 2, 20);
					} else {
						g.drawImage(imgRobot2Front1, mummiesX - 1, mummiesY + 2, 20);
					}
					if (highlightedBot == 1) {
						g.drawImage(imgMonster1Walk1, robotsX - 1, robotsY + 2, 20);
					} else {
						g.drawImage(imgRobot1Front1, robotsX - 1, robotsY + 2, 20);
					}
				}
				TextPainter.drawText(g, "The Universal Law of Bots", W / 2, 65, 20, 0, TextPainter.largeFont);
				g.setClip(0, 0, W, H);
				g.setColor(255, 255, 255);
				g.drawLine(2, 75, 173, 75);
				g.setColor(0, 0, 0);
				return;
			}
			// Power-up page. The nitro slides in 5 pixels a frame from -30 and stops at 25. The
			// hammer starts moving once the nitro reaches x 20, and the shield once the hammer
			// does. Each label appears once its icon reaches x 20.
			if (introPage == 4) {
				g.drawImage(midlet.menuCanvas.backgroundImage, 0, 0, 20);
				introPageFrame++;
				if (introPageFrame == 1) {
					introNitroX = -30;
					introNitroY = 80;
					introHammerX = -60;
					introHammerY = 120;
					introShieldX = -60;
					introShieldY = 170;
				}
				g.drawImage(imgNitro, introNitroX, introNitroY, 20);
				g.drawImage(imgHammer, introHammerX, introHammerY, 20);
				g.drawImage(imgShield, introShieldX, introShieldY, 20);
				if (introNitroX <= 20) {
					introNitroX += 5;
				}
				if (introNitroX >= 20) {
					TextPainter.drawText(g, "Nitro for speed", introNitroX + 25, introNitroY + 5, 0, 0, TextPainter.smallFont);
					g.setClip(0, 0, W, H);
				}
				if (introNitroX >= 20 && introHammerX <= 20) {
					introHammerX += 5;
				}
				if (introHammerX >= 20) {
					TextPainter.drawText(g, "Hammer for double", introHammerX + 25, introHammerY + 5, 0, 0, TextPainter.smallFont);
					TextPainter.drawText(g, "impact", introHammerX + 25, introHammerY + 18, 0, 0, TextPainter.smallFont);
					g.setClip(0, 0, W, H);
				}
				if (introHammerX >= 20 && introShieldX <= 20) {
					introShieldX += 5;
				}
				if (introShieldX >= 20) {
					TextPainter.drawText(g, "Shield for", introShieldX + 25, introShieldY + 5, 0, 0, TextPainter.smallFont);
					TextPainter.drawText(g, "protection", introShieldX + 25, introShieldY + 18, 0, 0, TextPainter.smallFont);
					g.setClip(0, 0, W, H);
				}
				g.setColor(255, 255, 255);
				g.drawRect(52, 55, 71, 15);
				g.setColor(0, 0, 0);
				TextPainter.drawText(g, "Power Ups", W / 2, 60, 20, 0, TextPainter.largeFont);
				g.setClip(0, 0, W, H);
				return;
			}
		} else {
			// Pause box: red outline, white fill, "PAUSED" in the middle and a "Continue" box at
			// the bottom right. No game field changes in this branch.
			g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
			g.setColor(255, 0, 0);
			g.drawRect(W / 2 - 31, H / 2 - 14, 61, 21);
			g.setColor(255, 255, 255);
			g.fillRect(W / 2 - 30, H / 2 - 13, 60, 20);
			g.setColor(0, 0, 0);
			TextPainter.drawText(g, "PAUSED", W / 2, H / 2 - 5, 20, 0, TextPainter.largeFont);
			g.setClip(0, 0, W, H);
			g.setColor(255, 0, 0);
			g.drawRect(W - 71, H - 25, 63, 16);
			g.setColor(255, 255, 255);
			g.fillRect(W - 70, H - 24, 62, 15);
			g.setColor(0, 0, 0);
			TextPainter.drawText(g, "Continue", W - 40, H - 20, 20, 0, TextPainter.largeFont);
		}
	}

	/**
	 * True when any of five points of the second box, its corners at +0 and +8 and its centre at
	 * +4, lies strictly inside a 10 by 10 square at (x1, y1); points on the edge do not count.
	 * With x1 = x2 = 88, for example, only the points at x 92 and 96 can pass, since 88 is not
	 * strictly greater than 88.
	 */
	private static boolean overlaps(int x1, int y1, int x2, int y2, int w,
			int h, int h1, int w1) {
		boolean result;
		if (x2 > x1 && x2 < x1 + 10 && y2 > y1 && y2 < y1 + 10) {
			result = true;
		} else if (x2 + 8 > x1 && x2 + 8 < x1 + 10 && y2 > y1 && y2 < y1 + 10) {
			result = true;
		} else if (x2 + 8 > x1 && x2 + 8 < x1 + 10 && y2 + 8 > y1 && y2 + 8 < y1 + 10) {
			result = true;
		} else if (x2 > x1 && x2 < x1 + 10 && y2 + 8 > y1 && y2 + 8 < y1 + 10) {
			result = true;
		} else if (x2 + 4 > x1 && x2 + 4 < x1 + 10 && y2 + 4 > y1 && y2 + 4 < y1 + 10) {
			result = true;
		} else {
			result = false;
		}
		return result;
	}

	/**
	 * Counts the digits of value, then draws them right to left, 9 pixels apart, starting at slot
	 * digitCount / 2. For 45 there are 2 digits: 5 goes at x + 9 and 4 at x. For 125, the digits
	 * 5, 2 and 1 go at x + 9, x and x - 9. A negative value reaches drawDigit whole and draws
	 * nothing.
	 */
	private void drawNumber(Graphics g, int value, int present, int x) {
		int digitCount = 0;
		int i = value;
		while (i > 9) {
			i /= 10;
			digitCount++;
		}
		digitCount++;
		// Four digits use slots 2 down to -1, which sits half a digit right of x.
		// draw digits right to left
		int num = value;
		int slot = digitCount / 2;
		while (num > 9) {
			drawDigit(g, num % 10, slot, 1, x);
			num /= 10;
			slot--;
		}
		drawDigit(g, num, slot, 1, x);
	}

	/**
	 * Nothing is drawn unless present is 1. A digit outside 0 to 9 reaches default and draws
	 * nothing.
	 * Anchor 17 is HCENTER|TOP.
	 */
	private void drawDigit(Graphics g, int digit, int slot, int present, int x) {
		if (present == 1) {
			switch (digit) {
			case 0:
				g.drawImage(arrImgNumbers[0], x + slot * 9, 0, 17);
				return;
			case 1:
				g.drawImage(arrImgNumbers[1], x + slot * 9, 0, 17);
				return;
			case 2:
				g.drawImage(arrImgNumbers[2], x + slot * 9, 0, 17);
				return;
			case 3:
				g.drawImage(arrImgNumbers[3], x + slot * 9, 0, 17);
				return;
			case 4:
				g.drawImage(arrImgNumbers[4], x + slot * 9, 0, 17);
				return;
			case 5:
				g.drawImage(arrImgNumbers[5], x + slot * 9, 0, 17);
				return;
			case 6:
				g.drawImage(arrImgNumbers[6], x + slot * 9, 0, 17);
				return;
			case 7:
				g.drawImage(arrImgNumbers[7], x + slot * 9, 0, 17);
				return;
			case 8:
				g.drawImage(arrImgNumbers[8], x + slot * 9, 0, 17);
				return;
			case 9:
				g.drawImage(arrImgNumbers[9], x + slot * 9, 0, 17);
				break;
			default:
				break;
			}
		}
	}

	/**
	 * Returns every per-level field to its start: flags, level scores and damage counts, both
	 * walls with all blocks standing, the launcher and lane, all slots free, and placeholder bots.
	 * It does not touch level, playerScore, currentScene or the step and delay settings;
	 * keyPressed sets those around its call.
	 */
	public final void resetLevel() {
		levelInitialized = false;
		slidingLeft = false;
		slidingRight = false;
		launching = false;
		launcherReady = false;
		launcherRising = true;
		launchPending = false;
		spawnPending = true;
		inputLocked = false;
		launchBlocked = false;
		botTypeChosen = false;
		playerWallBroken = false;
		enemyWallBroken = false;
		summaryShown = false;
		resultBusy = 0;
		wallDamage = 0;
		enemyWallDamage = 0;
		levelScore = 0;
		enemyScore = 0;
		// Rebuilds the 13-column layouts, columns 20 pixels apart from x -40 to 200.
		for (int i = 0; i < 13; i++) {
			enemyRow3X[i] = -40 + i * 20;
			enemyRow2X[i] = -40 + i * 20;
			enemyRow1X[i] = -40 + i * 20;
			enemyCoreX[i] = -40 + i * 20;
			playerRow1X[i] = -40 + i * 20;
			playerRow2X[i] = -40 + i * 20;
			playerRow3X[i] = -40 + i * 20;
			playerCoreX[i] = -40 + i * 20;
			enemyCoreAlive[i] = 1;
			enemyRow1Alive[i] = 1;
			enemyRow2Alive[i] = 1;
			enemyRow3Alive[i] = 1;
			playerRow1Alive[i] = 1;
			playerRow2Alive[i] = 1;
			playerRow3Alive[i] = 1;
			playerCoreAlive[i] = 1;
		}
		spareCounter = 0;
		winState = 0;
		loseState = 0;
		winFrame = 0;
		loseFrame = 0;
		robotHitFrame = 0;
		launchCount = 0;
		slideStep = 0;
		launcherX = 76;
		launcherY = 268;
		enemyWallY = 19;
		playerWallY = 194;
		laneStartX = 0;
		gridTop = 14;
		launchX = 80;
		launchY = 174;
		launchFrame = 0;
		animFrame = 0;
		robotSlotFree0 = 1;
		robotSlotFree1 = 1;
		robotSlotFree2 = 1;
		for (int i = 0; i < 3; i++) {
			robotActive[i] = 0;
			monsterState[i] = 0;
		}
		robotMoving0 = 0;
		robotMoving1 = 0;
		robotMoving2 = 0;
		spawnX = 0;
		spawnY = 0;
		spawnColumn = 0;
		spawnRow = 0;
		monsterSlotFree0 = 1;
		monsterSlotFree1 = 1;
		monsterSlotFree2 = 1;
		monsterActive0 = 0;
		monsterActive1 = 0;
		monsterActive2 = 0;
		nitroState = -1;
		nitroTimer = 0;
		gameTick = 0;
		powerState = -1;
		powerTimer = 0;
		bombState = -1;
		bombTimer = 0;
		bombFrame = 0;
		launcherStep = 0;
		// Fresh placeholder objects replace the previous level's bots in all six slots.
		for (int i = 0; i < 3; i++) {
			robot[i] = new Robot(-50, -50, -1, -1, 0, 0, -1, 0, 0, 0, false,
					false, false, false, this);
			monster[i] = new Vehicle(-50, -50, -1, -1, 0, 0, -1, -2, 0, 0,
					false, false, false, this);
		}
	}

	/**
	 * Any key release stops story scrolling.
	 */
	public final void keyReleased(int keyCode) {
		storyScrollDirection = 0;
	}

	/**
	 * Each action is bound to a group: a negative code, a positive code and a keypad key. Apart
	 * from the screen switches, actions only set fields that paint acts on in later frames.
	 */
	public final void keyPressed(int keyCode) {
		// The positive and negative codes in each group are handled alike.
		switch (keyCode) {
		case -20:
		case 20:
		case KEY_NUM5:
			// fire key steps through the intro pages, launches bots and leaves the result screen
			if (introPage == 1) {
				introPage = 2;
				introPageFrame = 0;
			} else if (introPage == 2) {
				introPage = 3;
				introPageFrame = 0;
			} else if (introPage == 3) {
				introPage = 4;
				introPageFrame = 0;
			} else if (introPage == 4) {
				introPage = 0;
			}
			// On the press that ends the intro, the battle starts and the press does nothing else.
			if (introPage == 0 && currentScene == 0 && winState == 0 && loseState == 0) {
				currentScene = 1;
				return;
			}
			// A launch needs the battle scene, a risen and ready launcher, no lock and neither
			// wall broken; it cancels any slide request.
			if (currentScene == 1 && !launchBlocked && !inputLocked && !enemyWallBroken
					&& !playerWallBroken && !launcherRising && launcherReady) {
				slidingLeft = false;
				slidingRight = false;
				launching = true;
				launcherReady = false;
				inputLocked = true;
				return;
			}
			// After a win, once the result screen unlocks, the press resets the level and raises
			// the level count. Leaving the win screen with level at 5, for example, makes it 6 and
			// switches new bots to step 4 and delay 5.
			if (currentScene == 1 && winState == 1 && resultBusy == 0) {
				winState = 0;
				resetLevel();
				level++;
				if (level < 6) {
					robotStep = 2;
					robotDelay = 10;
					monsterStep = 2;
					monsterDelay = 10;
					return;
				}
				if (level >= 6) {
					robotStep = 4;
					robotDelay = 5;
					monsterStep = 4;
					monsterDelay = 5;
					return;
				}
				break;
			}
			// After a loss, once the result screen unlocks, the press loads the stored scores. If
			// playerScore is no higher than any of the five, the menu returns; otherwise the
			// top-score form opens.
			if (currentScene == 1 && loseState == 1 && resultBusy == 0) {
				resultShown = 1;
				RecordStorage.loadScores(RecordStorage.playerNames, RecordStorage.playerScores);
				if (playerScore <= RecordStorage.playerScores[0]
						&& playerScore <= RecordStorage.playerScores[1]
						&& playerScore <= RecordStorage.playerScores[2]
						&& playerScore <= RecordStorage.playerScores[3]
						&& playerScore <= RecordStorage.playerScores[4]) {
					midlet.menuCanvas.state = "menu";
					midlet.display.setCurrent(midlet.menuCanvas);
					return;
				}
				midlet.topScoreForm = new TopScoreForm(midlet);
				midlet.display.setCurrent(midlet.topScoreForm);
				return;
			}
			break;
		case -6:
		case 6:
		case KEY_NUM8:
			// Down key: scrolls the story down, and only on intro page 1.
			if (currentScene == 0 && introPage == 1) {
				storyScrollDirection = 2;
				return;
			}
			break;
		case -5:
		case 5:
		case KEY_NUM6:
			// A right slide is allowed while launchX is 0 to 140, so the lane can reach x 160, the
			// last of the grid's nine columns.
			if (currentScene == 1 && !inputLocked && !enemyWallBroken && !playerWallBroken
					&& !launcherRising && launchX >= 0 && launchX < 160) {
				slidingLeft = false;
				slidingRight = true;
				launching = false;
				inputLocked = true;
				return;
			}
			break;
		case -2:
		case 2:
		case KEY_NUM4:
			// A left slide is allowed while launchX is 20 to 160, so the lane stops at x 0, column
			// 0.
			if (currentScene == 1 && !inputLocked && !enemyWallBroken && !playerWallBroken
					&& !launcherRising && launchX > 0 && launchX <= 160) {
				slidingLeft = true;
				slidingRight = false;
				launching = false;
				inputLocked = true;
				return;
			}
			break;
		case -1:
		case 1:
		case KEY_NUM2:
			// Up key: scrolls the story up, and only on intro page 1.
			if (currentScene == 0 && introPage == 1) {
				storyScrollDirection = 1;
				return;
			}
			break;
		default:
			// Star (or ±21) leaves for the submenu, and pound (or ±22) toggles pause. Any other key
			// is ignored.
			if (keyCode != -21 && keyCode != 21 && keyCode != KEY_STAR) {
				if (keyCode != -22 && keyCode != 22 && keyCode != KEY_POUND) {
					break;
				}
				if (paused) {
					paused = false;
					return;
				}
				if (!paused) {
					paused = true;
				}
				break;
			}
			// The submenu opens with its selection reset to the first entry.
			midlet.menuCanvas.selectedIndex = 0;
			midlet.menuCanvas.state = "submenu";
			midlet.display.setCurrent(midlet.menuCanvas);
			return;
		}
	}
}
