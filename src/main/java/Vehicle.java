import javax.microedition.lcdui.Graphics;

/**
 * One enemy in a lane. state is -1 when idle or finished, 0 during the drop-in animation, and 1
 * while advancing down the lane.
 */
public final class Vehicle {

    int laneX;
    int posY;
    int lane;
    int stepCount;
    private int animFrame;
    private int wheelFrame;
    private int moveCount;
    int carType;
    private int state = -1;
    private int speedStep;
    int drawX;
    int drawY;
    int savedType;
    int slot;
    private int imageX;
    private int imageY = -20;
    int busy;
    int holdCount = 0;
    boolean finished = false;
    boolean crashed = false;
    boolean passed = false;
    boolean removing = false;
    boolean blocked = false;
    int pending = 0;
    private int speed;
    private int moveLimit;
    private BotArmyCanvas game;

    Vehicle(int laneX, int posY, int lane, int stepCount,
            int spareA, int spareB, int carType, int state,
            int speed, int moveLimit,
            boolean flagA, boolean flagB, boolean flagC, BotArmyCanvas canvas) {
        this.laneX = laneX;
        this.posY = posY;
        this.lane = lane;
        this.stepCount = stepCount;
        moveCount = 0;
        wheelFrame = 0;
        this.carType = carType;
        this.speed = speed;
        this.moveLimit = moveLimit;
        finished = false;
        this.state = state;
        blocked = false;
        removing = false;
        this.game = canvas;
    }

    /**
     * Drawing also advances position and game state, so each call is one game tick. slot picks
     * which monster0/1/2 fields on the canvas this object updates.
     */
    public final void draw(Graphics graphics, int slot) {
        this.slot = slot;
        // Drop-in lasts 20 ticks. In ticks 0–9 the sprite is drawn at posY-80, -74 … -26, moving 6
        // px per tick. Ticks 10–19 hold it at posY-15, and tick 20 switches to state 1.
        if (state == 0 && (!removing) && busy == 0 && ((!game.robotsCleared) | (!game.monstersCleared))) {
            // Start positions are captured only on the first tick of the drop-in.
            if (animFrame == 0) {
                imageX = laneX;
                if (carType == 0) {
                    drawX = laneX + 3;
                } else {
                    drawX = laneX;
                }
                drawY = posY - 80;
                imageY = -80;
            }

            if (animFrame < 10) {
                graphics.drawImage(game.robotShootB, imageX - 3, imageY, 20);
                if (carType == 0) {
                    graphics.drawImage(game.monsterAttackA, drawX, drawY, 20);
                } else if (carType == 1) {
                    graphics.drawImage(game.mummyWalkA, drawX, drawY, 20);
                } else if (carType == 2) {
                    graphics.drawImage(game.mummyAttackA, drawX, drawY, 20);
                }
                graphics.drawImage(game.shadowSprite, drawX + 4, drawY + 20, 20);
                imageY += 6;
                drawY += 6;
            } else if (animFrame < 15) {
                graphics.drawImage(game.robotShootB, imageX - 3, imageY, 20);
                if (carType == 0) {
                    graphics.drawImage(game.monsterAttackA, laneX + 3, posY - 15, 20);
                } else if (carType == 1) {
                    graphics.drawImage(game.mummyWalkA, laneX, posY - 15, 20);
                } else if (carType == 2) {
                    graphics.drawImage(game.mummyAttackA, laneX, posY - 15, 20);
                }
                graphics.drawImage(game.shadowSprite, laneX + 4, posY + 20, 20);
            } else if (animFrame < 20) {
                graphics.drawImage(game.robotShootA, imageX - 3, imageY, 20);
                if (carType == 0) {
                    graphics.drawImage(game.monsterAttackA, laneX + 3, posY - 15, 20);
                } else if (carType == 1) {
                    graphics.drawImage(game.mummyWalkA, laneX, posY - 15, 20);
                } else if (carType == 2) {
                    graphics.drawImage(game.mummyAttackA, laneX, posY - 15, 20);
                }
                graphics.drawImage(game.shadowSprite, laneX + 2, posY + 15, 20);
            } else if (animFrame >= 20) {
                // This tick draws no sprite; the increment below still runs, so animFrame ends at
                // 1.
                state = 1;
                animFrame = 0;
            }

            // Repaints the top 176×17 strip each drop-in tick, covering whatever the sprites above
            // drew into it.
            graphics.setColor(181, 175, 175);
            graphics.fillRect(0, 0, 176, 17);
            animFrame++;
        } else if ((state == 1) && !removing && busy == 0 && ((!game.robotsCleared) || (!game.monstersCleared))) {
            graphics.drawImage(game.robotShootB, imageX - 3, imageY, 20);
            // The robotShootB image keeps moving 20 px left per tick after the drop-in.
            imageX -= 20;
           
            // Movement happens only while posY is within 34..214 and the object is not blocked.
            // Outside that range it is still drawn but stays put.
            if (posY <= 214 && !blocked && posY >= 34) {
                if (!crashed) {
                    // Normal pace: speed px per tick, with one step every moveLimit ticks. For
                    // example, speed 2 with moveLimit 10 gives 20 px per step.
                    posY += speed;
                    moveCount++;
                } else if (crashed) {
                    // Crashed pace uses fixed jumps. Speed 2 moves 4 px and steps every 5 ticks;
                    // speed 4 moves 10 px and steps every 2 ticks. Both give 20 px per step. Any
                    // other speed leaves posY unchanged here.
                    if (speed == 2) {
                        posY += 4;
                        speedStep = 5;
                    } else if (speed == 4) {
                        posY += 10;
                        speedStep = 2;
                    }
                    moveCount++;
                }

                // The counter is compared with ==, so it must hit the limit exactly; it resets on
                // every step.
                if (moveCount == moveLimit && !crashed) {
                    stepCount++;
                    moveCount = 0;

                    // Reaching bot0's lane and step sets crashed and parks bot0 at off-screen
                    // values (-5, -550) with state -1.
                    if (lane == game.bot0Col && stepCount == game.bot0Row) {
                        crashed = true;
                        game.bot0Col = -5;
                        game.bot0Row = -5;
                        game.bot0PixelX = -550;
                        game.bot0PixelY = -550;
                        game.bot0Count = 0;
                        game.bot0State = -1;
                    }

                    // The bot1 pickup is pixel-exact and is checked only on a step boundary.
                    // passed keeps it from triggering twice, and the -150 coordinates keep other
                    // objects from matching.
                    if (laneX == game.bot1PixelX && posY == game.bot1PixelY && !passed) {
                        passed = true;
                        game.bot1Col = -15;
                        game.bot1Row = -15;
                        game.bot1PixelX = -150;
                        game.bot1PixelY = -150;
                        game.bot1Count = 0;
                        game.bot1State = -1;
                    }
                    // Halfway down the lane (step 4), ask the canvas for the next spawn.
                    if (stepCount == 4) {
                        game.spawnRequired = true;
                    }
                    // Step 8 is the end of the lane: release the pickup, reset slideDone, mark
                    // this slot firing and inactive, and stop updating with state -1.
                    if (stepCount == 8) {
                        if (passed) {
                            passed = false;
                            game.bot1Count = 0;
                        }

                        game.slideDone = false;

                        if (slot == 0) {
                            game.monster0Firing = 1;
                            game.monster0Active = 0;
                        } else if (slot == 1) {
                            game.monster1Firing = 1;
                            game.monster1Active = 0;
                        } else if (slot == 2) {
                            game.monster2Firing = 1;
                            game.monster2Active = 0;
                        }
                        finished = true;
                        state = -1;
                    }
                } else if (moveCount == speedStep && crashed) {
                    stepCount++;
                    moveCount = 0;
                    if (laneX == game.bot1PixelX && posY == game.bot1PixelY && !passed) {
                        passed = true;
                        game.bot1Col = -15;
                        game.bot1Row = -15;
                        game.bot1PixelX = -150;
                        game.bot1PixelY = -150;
                        game.bot1Count = 0;
                        game.bot1State = -1;
                    }
                    if (stepCount == 4) {
                        game.spawnRequired = true;
                    }

                    if (stepCount == 8) {
                        if (crashed) {
                            crashed = false;
                        }
                        if (passed) {
                            passed = false;
                            game.bot1Count = 0;
                        }
                        if (game.slideDone) {
                            game.slideDone = false;
                        }

                        if (slot == 0) {
                            game.monster0Firing = 1;
                            game.monster0Active = 0;
                        } else if (slot == 1) {
                            game.monster1Firing = 1;
                            game.monster1Active = 0;
                        } else if (slot == 2) {
                            game.monster2Firing = 1;
                            game.monster2Active = 0;
                        }
                        finished = true;
                        state = -1;
                    }
                }
                // During steps 6–7, if the player stands in this lane and is not shooting,
                // slideDone is set.
                if (stepCount >= 6 && stepCount < 8) {
                    if (!game.shooting && game.playerColumn == lane) {
                        if (!game.slideDone) {
                            game.slideDone = true;
                        }
                    }
                }
            }

            // Animation cycle for types 0 and 2. wheelFrame is incremented before the tests, so it
            // runs 1..7 and resets on 7. The frames go A B C A D E A, and the lightning overlay
            // goes A B C A B C A.
            if (!blocked && ((!game.robotsCleared) || (!game.monstersCleared)) && (carType == 0 || carType == 2)) {
                int monsterType = carType;
                graphics.drawImage(game.shadowSprite, laneX, posY + 24, 20);
                wheelFrame++;

                if (wheelFrame < 2) {
                    // With the pickup, variant 1 draws the hammer before the sprite (behind it)
                    // and variant 0 draws lightning after it (on top). The type 2 lightning sits 2
                    // px higher.
                    if (passed && carType == 0) {
                        if (game.bot1Variant == 1) {
                            graphics.drawImage(game.hammerIcon, laneX - 1, posY - 6, 20);
                        }
                    } else if (passed && carType == 2) {
                        if (game.bot1Variant == 1) {
                            graphics.drawImage(game.hammerIcon, laneX - 1, posY - 6, 20);
                        }
                    }
                    if (carType == 0) {
                        graphics.drawImage(game.monsterAttackA, laneX - 1, posY + 2, 20);
                    } else if (carType == 2) {
                        graphics.drawImage(game.mummyAttackA, laneX - 1, posY + 2, 20);
                    }

                    if (passed && carType == 0) {
                        if (game.bot1Variant == 0) {
                            graphics.drawImage(game.lightningA, laneX - 1, posY + 2, 20);
                        }
                    } else if (passed && carType == 2) {
                        if (game.bot1Variant == 0) {
                            graphics.drawImage(game.lightningA, laneX - 1, posY, 20);
                        }
                    }
                } else if (wheelFrame < 3) {
                    if (passed && carType == 0) {
                        if (game.bot1Variant == 1) {
                            graphics.drawImage(game.hammerIcon, laneX - 1, posY - 6, 20);
                        }
                    } else if (passed && carType == 2) {
                        if (game.bot1Variant == 1) {
                            graphics.drawImage(game.hammerIcon, laneX - 1, posY - 6, 20);
                        }
                    }
                    if (carType == 0) {
                        graphics.drawImage(game.monsterAttackB, laneX - 1, posY + 2, 20);
                    } else if (carType == 2) {
                        graphics.drawImage(game.mummyAttackB, laneX - 1, posY + 2, 20);
                    }

                    if (passed && carType == 0) {
                        if (game.bot1Variant == 0) {
                            graphics.drawImage(game.lightningB, laneX - 1, posY + 2, 20);
                        }
                    } else if (passed && carType == 2) {
                        if (game.bot1Variant == 0) {
                            graphics.drawImage(game.lightningB, laneX - 1, posY, 20);
                        }
                    }
                } else if (wheelFrame < 4) {
                    if (passed && carType == 0) {
                        if (game.bot1Variant == 1) {
                            graphics.drawImage(game.hammerIcon, laneX - 1, posY - 6, 20);
                        }
                    } else if (passed && carType == 2) {
                        if (game.bot1Variant == 1) {
                            graphics.drawImage(game.hammerIcon, laneX - 1, posY - 6, 20);
                        }
                    }
                    if (carType == 0) {
                        graphics.drawImage(game.monsterAttackC, laneX - 1, posY + 2, 20);
                    } else if (carType == 2) {
                        graphics.drawImage(game.mummyAttackC, laneX - 1, posY + 2, 20);
                    }

                    if (passed && carType == 0) {
                        if (game.bot1Variant == 0) {
                            graphics.drawImage(game.lightningC, laneX - 1, posY + 2, 20);
                        }
                    } else if (passed && carType == 2) {
                        if (game.bot1Variant == 0) {
                            graphics.drawImage(game.lightningC, laneX - 1, posY, 20);
                        }
                    }
                } else if (wheelFrame < 5) {
                    if (passed && carType == 0) {
                        if (game.bot1Variant == 1) {
                            graphics.drawImage(game.hammerIcon, laneX - 1, posY - 6, 20);
                        }
                    } else if (passed && carType == 2) {
                        if (game.bot1Variant == 1) {
                            graphics.drawImage(game.hammerIcon, laneX - 1, posY - 6, 20);
                        }
                    }
                    if (carType == 0) {
                        graphics.drawImage(game.monsterAttackA, laneX - 1, posY + 2, 20);
                    } else if (carType == 2) {
                        graphics.drawImage(game.mummyAttackA, laneX - 1, posY + 2, 20);
                    }

                    if (passed && carType == 0) {
                        if (game.bot1Variant == 0) {
                            graphics.drawImage(game.lightningA, laneX - 1, posY + 2, 20);
                        }
                    } else if (passed && carType == 2) {
                        if (game.bot1Variant == 0) {
                            graphics.drawImage(game.lightningA, laneX - 1, posY, 20);
                        }
                    }
                } else if (wheelFrame < 6) {
                    if (passed && carType == 0) {
                        if (game.bot1Variant == 1) {
                            graphics.drawImage(game.hammerIcon, laneX - 1, posY - 6, 20);
                        }
                    } else if (passed && carType == 2) {
                        if (game.bot1Variant == 1) {
                            graphics.drawImage(game.hammerIcon, laneX - 1, posY - 6, 20);
                        }
                    }
                    if (carType == 0) {
                        graphics.drawImage(game.monsterAttackD, laneX - 1, posY + 2, 20);
                    } else if (carType == 2) {
                        graphics.drawImage(game.mummyAttackD, laneX - 1, posY + 2, 20);
                    }

                    if (passed && carType == 0) {
                        if (game.bot1Variant == 0) {
                            graphics.drawImage(game.lightningB, laneX - 1, posY + 2, 20);
                        }
                    } else if (passed && carType == 2) {
                        if (game.bot1Variant == 0) {
                            graphics.drawImage(game.lightningB, laneX - 1, posY, 20);
                        }
                    }
                } else if (wheelFrame < 7) {
                    if (passed && carType == 0) {
                        if (game.bot1Variant == 1) {
                            graphics.drawImage(game.hammerIcon, laneX - 1, posY - 6, 20);
                        }
                    } else if (passed && carType == 2) {
                        if (game.bot1Variant == 1) {
                            graphics.drawImage(game.hammerIcon, laneX - 1, posY - 6, 20);
                        }
                    }
                    if (carType == 0) {
                        graphics.drawImage(game.monsterAttackE, laneX - 1, posY + 2, 20);
                    } else if (carType == 2) {
                        graphics.drawImage(game.mummyAttackE, laneX - 1, posY + 2, 20);
                    }

                    if (passed && carType == 0) {
                        if (game.bot1Variant == 0) {
                            graphics.drawImage(game.lightningC, laneX - 1, posY + 2, 20);
                        }
                    } else if (passed && carType == 2) {
                        if (game.bot1Variant == 0) {
                            graphics.drawImage(game.lightningC, laneX - 1, posY, 20);
                        }
                    }
                } else if (wheelFrame < 8) {
                    wheelFrame = 0;

                    if (passed && carType == 0) {
                        if (game.bot1Variant == 1) {
                            graphics.drawImage(game.hammerIcon, laneX - 1, posY - 6, 20);
                        }
                    } else if (passed && carType == 2) {
                        if (game.bot1Variant == 1) {
                            graphics.drawImage(game.hammerIcon, laneX - 1, posY - 6, 20);
                        }
                    }
                    if (carType == 0) {
                        graphics.drawImage(game.monsterAttackA, laneX - 1, posY + 2, 20);
                    } else if (carType == 2) {
                        graphics.drawImage(game.mummyAttackA, laneX - 1, posY + 2, 20);
                    }

                    if (passed && carType == 0) {
                        if (game.bot1Variant == 0) {
                            graphics.drawImage(game.lightningA, laneX - 1, posY + 2, 20);
                        }
                    } else if (passed && carType == 2) {
                        if (game.bot1Variant == 0) {
                            graphics.drawImage(game.lightningA, laneX - 1, posY, 20);
                        }
                    }
                }
            } else if (!blocked && carType == 1 && ((!game.robotsCleared) || (!game.monstersCleared))) {
                graphics.drawImage(game.shadowSprite, laneX - 2, posY + 24, 20);
                wheelFrame++;

                if (wheelFrame < 2) {
                    if (passed) {
                        if (game.bot1Variant == 1) {
                            graphics.drawImage(game.hammerIcon, laneX - 2, posY - 6, 20);
                        }
                    }

                    graphics.drawImage(game.mummyWalkA, laneX - 4, posY + 2, 20);

                    if (passed) {
                        if (game.bot1Variant == 0) {
                            graphics.drawImage(game.lightningA, laneX - 2, posY, 20);
                        }
                    }
                } else if (wheelFrame < 3) {
                    if (passed) {
                        if (game.bot1Variant == 1) {
                            graphics.drawImage(game.hammerIcon, laneX - 2, posY - 6, 20);
                        }
                    }

                    graphics.drawImage(game.mummyWalkB, laneX - 4, posY + 2, 20);

                    if (passed) {
                        if (game.bot1Variant == 0) {
                            graphics.drawImage(game.lightningB, laneX - 2, posY, 20);
                        }
                    }
                } else if (wheelFrame < 4) {
                    wheelFrame = 0;

                    if (passed) {
                        if (game.bot1Variant == 1) {
                            graphics.drawImage(game.hammerIcon, laneX - 2, posY - 6, 20);
                        }
                    }

                    graphics.drawImage(game.mummyWalkA, laneX - 4, posY + 2, 20);

                    if (passed) {
                        if (game.bot1Variant == 0) {
                            graphics.drawImage(game.lightningC, laneX - 2, posY, 20);
                        }
                    }
                }
            } else if (game.robotsCleared || game.monstersCleared) {
                graphics.drawImage(game.shadowSprite, laneX + 1, posY + 24, 20);

                if (carType == 0) {
                    graphics.drawImage(game.monsterAttackA, laneX - 1, posY + 2, 20);
                } else if (carType == 1) {
                    graphics.drawImage(game.mummyWalkA, laneX - 1, posY + 2, 20);
                } else if (carType == 2) {
                    graphics.drawImage(game.mummyAttackA, laneX - 1, posY + 2, 20);
                }
            }
        }
        // Removal runs after drawing, whatever the state. The last position and type are kept in
        // drawX, drawY and savedType. The object is then parked at sentinel values that match no
        // lane, step or pixel check, and the slot's spawn-ready flag is set. removing is cleared
        // so this runs once; state is left unchanged.
        if (removing) {
            drawX = laneX;
            drawY = posY;
            savedType = carType;
            laneX = -650;
            posY = -650;
            lane = -9;
            stepCount = -9;
            carType = -2;
            finished = false;
            if(slot==0){
            game.monsterSpawnReadyA = 1;
            }
            else if(slot==1){
            game.monsterSpawnReadyB = 1;
            }
            else if(slot==2){
            game.monsterSpawnReadyC = 1;
            }
            removing = false;
            if (crashed) {
                crashed = false;
            }
        }

    }
}
