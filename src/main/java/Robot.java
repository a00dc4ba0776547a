import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * One of the player's bots, walking up its lane from the launcher to Frankenstein's wall. It is
 * Vehicle's counterpart: drawing also moves it, so each update call is one game tick, and slot
 * picks which robot0/1/2 fields on the canvas it updates.
 */
public final class Robot {

    int posX;
    int posY;
    int column;
    int row;
    int type;
    boolean advancing = false;
    boolean poweredUp = false;
    boolean collidedSame = false;
    boolean collidedNext = false;
    boolean collidedPrev = false;
    int collidedSameIndex;
    int collidedNextIndex;
    int collidedPrevIndex;
    private boolean nitro = false;
    private int moveCount;
    private int walkFrame;
    // 0 while walking; once beaten it counts the ticks of the hit and blast images.
    private int dieCount;
    // Ticks left to show the hit image of a beaten enemy bot at its last spot.
    private int beatenCount;
    private int beatenX;
    private int beatenY;
    private int beatenType;
    private int speed;
    private int moveLimit;
    private BotArmyCanvas game;

    Robot(int posX, int posY, int column, int row,
            int spareA, int spareB, int type, int state,
            int speed, int moveLimit,
            boolean flagA, boolean flagB, boolean flagC, boolean flagD, BotArmyCanvas canvas) {
        this.posX = posX;
        this.posY = posY;
        this.column = column;
        this.row = row;
        this.type = type;
        this.speed = speed;
        this.moveLimit = moveLimit;
        this.game = canvas;
    }

    public final void update(Graphics graphics, int slot) {
        // The canvas sets the collision flags; each is handled once and cleared. A dying bot
        // meets nothing more.
        if (dieCount == 0) {
            if (collidedNext) {
                beat(collidedNextIndex);
            }
            if (collidedSame) {
                beat(collidedSameIndex);
                dieCount = 1;
            }
            if (collidedPrev) {
                dieCount = 1;
            }
        }
        collidedNext = false;
        collidedSame = false;
        collidedPrev = false;

        if (beatenCount > 0) {
            Image[] beaten = {game.imgMonster0Hit, game.imgMonster1Hit, game.imgMonster2Hit};
            graphics.drawImage(beaten[beatenType], beatenX - 1, beatenY + 2, 20);
            beatenCount--;
        }

        if (dieCount > 0) {
            // The hit image, then the two blast images, six ticks each; then the slot is freed
            // and the bot parked where no lane, row or type check matches.
            Image[][] dying = {
                {game.imgRobot0Hit, game.imgRobot0Blast1, game.imgRobot0Blast2},
                {game.imgRobot1Hit, game.imgRobot1Blast1, game.imgRobot1Blast2},
                {game.imgRobot2Hit, game.imgRobot2Blast1, game.imgRobot2Blast2}};
            if (dieCount <= 18) {
                graphics.drawImage(dying[type][(dieCount - 1) / 6], posX + 2, posY + 2, 20);
                dieCount++;
            } else {
                if (slot == 0) {
                    game.robotSlotFree0 = 1;
                } else if (slot == 1) {
                    game.robotSlotFree1 = 1;
                } else if (slot == 2) {
                    game.robotSlotFree2 = 1;
                }
                game.robotActive[slot] = 0;
                posX = -50;
                posY = -50;
                column = -1;
                row = -1;
                type = -1;
            }
            return;
        }

        // Normal pace: speed px per tick, one 20 px step every moveLimit ticks. With the nitro it
        // takes Vehicle's nitro pace: 4 px for 5 ticks at speed 2, 10 px for 2 ticks at speed 4.
        int pace = speed;
        int limit = moveLimit;
        if (nitro) {
            pace = (speed == 2) ? 4 : 10;
            limit = 20 / pace;
        }
        posY -= pace;
        moveCount++;
        if (moveCount == limit) {
            row--;
            moveCount = 0;
            if (!nitro && column == game.nitroColumn && row == game.nitroRow) {
                nitro = true;
                game.nitroColumn = -5;
                game.nitroRow = -5;
                game.nitroX = -550;
                game.nitroY = -550;
                game.nitroTimer = 0;
                game.nitroState = -1;
            }
            if (!poweredUp && posX == game.powerX && posY == game.powerY) {
                poweredUp = true;
                game.powerColumn = -15;
                game.powerRow = -15;
                game.powerX = -150;
                game.powerY = -150;
                game.powerTimer = 0;
                game.powerState = -1;
            }
            // Row 2 lies just under Frankenstein's wall: the bot stops walking, and the canvas
            // takes over, breaking the block it meets and recoiling it.
            if (row == 2) {
                if (slot == 0) {
                    game.robotMoving0 = 1;
                } else if (slot == 1) {
                    game.robotMoving1 = 1;
                } else if (slot == 2) {
                    game.robotMoving2 = 1;
                }
                game.robotActive[slot] = 0;
                game.robotHitFrame = 0;
                advancing = true;
            }
        }

        // The walk cycles run A B C A D E for types 0 and 2 and A B for type 1; with the power
        // item the hammer is drawn behind the bot and the shield frames over it.
        Image[] walk;
        if (type == 0) {
            walk = new Image[] {game.imgRobot0Walk1, game.imgRobot0Walk2, game.imgRobot0Walk3,
                game.imgRobot0Walk1, game.imgRobot0Walk4, game.imgRobot0Walk5};
        } else if (type == 1) {
            walk = new Image[] {game.imgRobot1Walk1, game.imgRobot1Walk2};
        } else {
            walk = new Image[] {game.imgRobot2Walk1, game.imgRobot2Walk2, game.imgRobot2Walk3,
                game.imgRobot2Walk1, game.imgRobot2Walk4, game.imgRobot2Walk5};
        }
        Image[] shield = {game.imgShieldFrame1, game.imgShieldFrame2, game.imgShieldFrame3};
        graphics.drawImage(game.imgShadow, posX, posY + 24, 20);
        if (poweredUp && game.powerKind == 1) {
            graphics.drawImage(game.imgHammer, posX + 1, posY - 6, 20);
        }
        graphics.drawImage(walk[walkFrame % walk.length], posX + 2, posY + 2, 20);
        if (poweredUp && game.powerKind == 0) {
            graphics.drawImage(shield[walkFrame % 3], posX + 2, posY + 2, 20);
        }
        walkFrame++;
    }

    // Removes the enemy bot this one beats; Vehicle parks it and frees its slot on its next
    // update. Its hit image stays at its spot for six ticks.
    private void beat(int index) {
        Vehicle monster = game.monster[index];
        monster.removing = true;
        beatenX = monster.posX;
        beatenY = monster.posY;
        beatenType = monster.type;
        beatenCount = 6;
    }
}
