/*
 * Moves and draws one unit in a lane of the BotArmyCanvas, one tick per update call. State 0 plays
 * a 21-call crane drop-in, state 1 walks the unit down the lane in eight steps, and state -1
 * leaves it idle. While walking it collects the nitro and power items, sets spawnPending at step
 * 4, and at step 8 updates the moving and active flags of the slot passed to update. Setting
 * removing makes the next call park the unit off-screen and mark its slot free. Much of the shared
 * state lives in canvas fields written directly here.
 */
import javax.microedition.lcdui.Graphics;

public final class Vehicle {

    /**
     * Top-left pixel position of the unit; the power pickup test compares it exactly with powerX
     * and powerY.
     */
    int posX;
    int posY;
    /**
     * Lane index, matched against nitroColumn and launchColumn; set to -9 on removal.
     */
    int lane;
    /**
     * Completed steps in the lane run: 4 sets spawnPending and 8 ends the run.
     */
    int stepCount;
    /**
     * Drop-in tick counter, counting 0 to 20 while state is 0.
     */
    private int animFrame;
    /**
     * Walk animation tick, 1..7 for types 0 and 2 and 1..3 for type 1.
     */
    private int walkFrame;
    /**
     * Moves since the last step; a step ends when it equals moveLimit, or speedStep under nitro.
     */
    private int moveCount;
    /**
     * Sprite set 0, 1 or 2; -2 after removal, which no drawing branch matches.
     */
    int type;
    /**
     * Phase: 0 drop-in, 1 walking, -1 idle; the constructor always overwrites this initial value.
     */
    private int state = -1;
    /**
     * Ticks per step under nitro, set by the nitro move for speeds 2 and 4.
     */
    private int speedStep;
    /**
     * Falling sprite position during the drop-in; after removal, the last position, with
     * effectType the last type.
     */
    int effectX;
    int effectY;
    int effectType;
    /**
     * Slot index from the last update call, 0 to 2 for the flag writes below.
     */
    int slot;
    /**
     * Crane image position, separate from the unit's own position.
     */
    private int imageX;
    private int imageY = -20;
    /**
     * Any nonzero value skips both phases; it is not changed in this class.
     */
    int exploding;
    int hitFrame = 0;
    /**
     * Set at step 8 and cleared on removal.
     */
    boolean advancing = false;
    /**
     * Switches movement to the fixed-jump pace until step 8 or removal.
     */
    boolean nitro = false;
    /**
     * Holds the power item, drawn as the hammer for powerKind 1 or the shield for powerKind 0,
     * until step 8.
     */
    boolean poweredUp = false;
    /**
     * When true, the next update skips both phases and runs the removal block.
     */
    boolean removing = false;
    /**
     * Stops movement and the walk animation while true.
     */
    boolean blocked = false;
    int explosionFrame = 0;
    /**
     * Pixels added to posY per tick at normal pace.
     */
    private int speed;
    /**
     * Moves per step at normal pace.
     */
    private int moveLimit;
    /**
     * Canvas that supplies the images and holds the shared flags this unit writes.
     */
    private BotArmyCanvas game;

    /**
     * state chooses the start phase: 0 begins the drop-in from animFrame 0, 1 starts walking at
     * once with the crane image at its field defaults.
     */
    Vehicle(int posX, int posY, int lane, int stepCount,
            int spareA, int spareB, int type, int state,
            int speed, int moveLimit,
            boolean flagA, boolean flagB, boolean flagC, BotArmyCanvas canvas) {
        this.posX = posX;
        this.posY = posY;
        this.lane = lane;
        this.stepCount = stepCount;
        moveCount = 0;
        walkFrame = 0;
        this.type = type;
        this.speed = speed;
        this.moveLimit = moveLimit;
        advancing = false;
        this.state = state;
        blocked = false;
        removing = false;
        this.game = canvas;
    }

    /**
     * slot is stored first so the step-8 and removal code below update the flags of the slot given
     * on this call.
     */
    public final void update(Graphics graphics, int slot) {
        this.slot = slot;
        // The drop-in runs only while not removing or exploding and with at least one of the two
        // walls unbroken.
        if (state == 0 && (!removing) && exploding == 0 && ((!game.playerWallBroken) | (!game.enemyWallBroken))) {
            // The first tick places the crane and falling sprite 80 px above posY, with type 0
            // shifted 3 px right as in the later drop-in frames.
            if (animFrame == 0) {
                imageX = posX;
                if (type == 0) {
                    effectX = posX + 3;
                } else {
                    effectX = posX;
                }
                effectY = posY - 80;
                // imageY is a screen y, independent of posY, so the crane always starts 80 px
                // above the top edge.
                imageY = -80;
            }

            // Ticks 0–9 draw, then lower crane and sprite 6 px, 60 px in all: effectY goes from
            // posY - 80 to posY - 20 and the last drawn position is posY - 26.
            if (animFrame < 10) {
                graphics.drawImage(game.imgCraneActive, imageX - 3, imageY, 20);
                if (type == 0) {
                    graphics.drawImage(game.imgMonster0Walk1, effectX, effectY, 20);
                } else if (type == 1) {
                    graphics.drawImage(game.imgMonster1Walk1, effectX, effectY, 20);
                } else if (type == 2) {
                    graphics.drawImage(game.imgMonster2Walk1, effectX, effectY, 20);
                }
                // The shadow falls with the sprite, 20 px below it.
                graphics.drawImage(game.imgShadow, effectX + 4, effectY + 20, 20);
                imageY += 6;
                effectY += 6;
            } else if (animFrame < 15) {
                graphics.drawImage(game.imgCraneActive, imageX - 3, imageY, 20);
                if (type == 0) {
                    graphics.drawImage(game.imgMonster0Walk1, posX + 3, posY - 15, 20);
                } else if (type == 1) {
                    graphics.drawImage(game.imgMonster1Walk1, posX, posY - 15, 20);
                } else if (type == 2) {
                    graphics.drawImage(game.imgMonster2Walk1, posX, posY - 15, 20);
                }
                graphics.drawImage(game.imgShadow, posX + 4, posY + 20, 20);
            } else if (animFrame < 20) {
                graphics.drawImage(game.imgCrane, imageX - 3, imageY, 20);
                if (type == 0) {
                    graphics.drawImage(game.imgMonster0Walk1, posX + 3, posY - 15, 20);
                } else if (type == 1) {
                    graphics.drawImage(game.imgMonster1Walk1, posX, posY - 15, 20);
                } else if (type == 2) {
                    graphics.drawImage(game.imgMonster2Walk1, posX, posY - 15, 20);
                }
                graphics.drawImage(game.imgShadow, posX + 2, posY + 15, 20);
            } else if (animFrame >= 20) {
                state = 1;
                animFrame = 0;
            }

            // The grey 176 × 17 strip at the top is painted after the sprites on each drop-in
            // tick, so it covers any part drawn there.
            graphics.setColor(181, 175, 175);
            graphics.fillRect(0, 0, 176, 17);
            animFrame++;
        } else if ((state == 1) && !removing && exploding == 0 && ((!game.playerWallBroken) || (!game.enemyWallBroken))) {
            // The crane is drawn before it moves, so it appears at the landing x first and then
            // further left each tick.
            graphics.drawImage(game.imgCraneActive, imageX - 3, imageY, 20);
            // The crane image keeps moving 20 px left per tick after the drop-in.
            imageX -= 20;
           
            // The range is tested before the move, so the move that crosses 214 still happens;
            // after it the unit no longer moves or counts steps but is still drawn.
            if (posY <= 214 && !blocked && posY >= 34) {
                if (!nitro) {
                    // At normal pace one step covers speed × moveLimit px, e.g. speed 2 with
                    // moveLimit 10 gives 20 px.
                    posY += speed;
                    moveCount++;
                } else if (nitro) {
                    // The nitro pace uses fixed jumps. Speed 2 moves 4 px and steps every 5 ticks;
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

                // Steps end only when moveCount equals the limit exactly; the counter is reset to
                // 0 each time.
                if (moveCount == moveLimit && !nitro) {
                    stepCount++;
                    moveCount = 0;

                    // Reaching the nitro's lane and step sets nitro and parks the item at
                    // off-screen values (-5, -550) with state -1.
                    if (lane == game.nitroColumn && stepCount == game.nitroRow) {
                        // The nitro branch takes over from the next tick; moveCount was just
                        // reset, so the first nitro step counts from 0.
                        nitro = true;
                        game.nitroColumn = -5;
                        game.nitroRow = -5;
                        game.nitroX = -550;
                        game.nitroY = -550;
                        game.nitroTimer = 0;
                        game.nitroState = -1;
                    }

                    // The power item pickup is pixel-exact and is checked only on a step
                    // boundary. poweredUp keeps it from triggering twice, and the -150 coordinates
                    // keep other objects from matching.
                    if (posX == game.powerX && posY == game.powerY && !poweredUp) {
                        poweredUp = true;
                        game.powerColumn = -15;
                        game.powerRow = -15;
                        game.powerX = -150;
                        game.powerY = -150;
                        game.powerTimer = 0;
                        game.powerState = -1;
                    }
                    // Step 4 of the 8 sets the canvas's spawnPending flag.
                    if (stepCount == 4) {
                        game.spawnPending = true;
                    }
                    // Step 8 is the end of the lane: release the pickup, clear launchBlocked,
                    // mark this slot moving and inactive, and stop updating with state -1.
                    if (stepCount == 8) {
                        // Releasing the pickup resets powerTimer, while the item stays at its -150
                        // values.
                        if (poweredUp) {
                            poweredUp = false;
                            game.powerTimer = 0;
                        }

                        game.launchBlocked = false;

                        // Only slots 0 to 2 have flags; any other slot changes none of them.
                        if (slot == 0) {
                            game.monsterMoving0 = 1;
                            game.monsterActive0 = 0;
                        } else if (slot == 1) {
                            game.monsterMoving1 = 1;
                            game.monsterActive1 = 0;
                        } else if (slot == 2) {
                            game.monsterMoving2 = 1;
                            game.monsterActive2 = 0;
                        }
                        advancing = true;
                        // With state -1, later calls skip both phases and do nothing unless
                        // removing is set.
                        state = -1;
                    }
                } else if (moveCount == speedStep && nitro) {
                    stepCount++;
                    moveCount = 0;
                    if (posX == game.powerX && posY == game.powerY && !poweredUp) {
                        poweredUp = true;
                        game.powerColumn = -15;
                        game.powerRow = -15;
                        game.powerX = -150;
                        game.powerY = -150;
                        game.powerTimer = 0;
                        game.powerState = -1;
                    }
                    if (stepCount == 4) {
                        game.spawnPending = true;
                    }

                    if (stepCount == 8) {
                        // Unlike the normal branch, step 8 here also clears nitro, so it does not
                        // carry past the end of the lane.
                        if (nitro) {
                            nitro = false;
                        }
                        if (poweredUp) {
                            poweredUp = false;
                            game.powerTimer = 0;
                        }
                        // launchBlocked ends false at step 8 on both paces.
                        if (game.launchBlocked) {
                            game.launchBlocked = false;
                        }

                        if (slot == 0) {
                            game.monsterMoving0 = 1;
                            game.monsterActive0 = 0;
                        } else if (slot == 1) {
                            game.monsterMoving1 = 1;
                            game.monsterActive1 = 0;
                        } else if (slot == 2) {
                            game.monsterMoving2 = 1;
                            game.monsterActive2 = 0;
                        }
                        advancing = true;
                        state = -1;
                    }
                }
                // During steps 6–7, if the launcher stands in this lane and is not launching,
                // launchBlocked is set.
                if (stepCount >= 6 && stepCount < 8) {
                    // This runs after the step update, so the step-8 clear of launchBlocked on
                    // this tick is not undone.
                    if (!game.launching && game.launchColumn == lane) {
                        if (!game.launchBlocked) {
                            game.launchBlocked = true;
                        }
                    }
                }
            }

            // Animation cycle for types 0 and 2. walkFrame is incremented before the tests, so it
            // runs 1..7 and resets on 7. The frames go A B C A D E A, and the shield overlay
            // goes A B C A B C A.
            if (!blocked && ((!game.playerWallBroken) || (!game.enemyWallBroken)) && (type == 0 || type == 2)) {
                // The shadow is drawn before the sprite so the sprite covers it; walkFrame
                // advances only here, so the cycle pauses while blocked.
                graphics.drawImage(game.imgShadow, posX, posY + 24, 20);
                walkFrame++;

                if (walkFrame < 2) {
                    // With the pickup, variant 1 draws the hammer before the sprite (behind it)
                    // and variant 0 draws the shield after it (on top). The type 2 shield sits 2
                    // px higher.
                    if (poweredUp && type == 0) {
                        if (game.powerKind == 1) {
                            graphics.drawImage(game.imgHammer, posX - 1, posY - 6, 20);
                        }
                    } else if (poweredUp && type == 2) {
                        if (game.powerKind == 1) {
                            graphics.drawImage(game.imgHammer, posX - 1, posY - 6, 20);
                        }
                    }
                    // Type 0 and type 2 sprites share the same offsets, 1 px left and 2 px down.
                    if (type == 0) {
                        graphics.drawImage(game.imgMonster0Walk1, posX - 1, posY + 2, 20);
                    } else if (type == 2) {
                        graphics.drawImage(game.imgMonster2Walk1, posX - 1, posY + 2, 20);
                    }

                    if (poweredUp && type == 0) {
                        if (game.powerKind == 0) {
                            graphics.drawImage(game.imgShieldFrame1, posX - 1, posY + 2, 20);
                        }
                    } else if (poweredUp && type == 2) {
                        if (game.powerKind == 0) {
                            graphics.drawImage(game.imgShieldFrame1, posX - 1, posY, 20);
                        }
                    }
                } else if (walkFrame < 3) {
                    if (poweredUp && type == 0) {
                        if (game.powerKind == 1) {
                            graphics.drawImage(game.imgHammer, posX - 1, posY - 6, 20);
                        }
                    } else if (poweredUp && type == 2) {
                        if (game.powerKind == 1) {
                            graphics.drawImage(game.imgHammer, posX - 1, posY - 6, 20);
                        }
                    }
                    if (type == 0) {
                        graphics.drawImage(game.imgMonster0Walk2, posX - 1, posY + 2, 20);
                    } else if (type == 2) {
                        graphics.drawImage(game.imgMonster2Walk2, posX - 1, posY + 2, 20);
                    }

                    if (poweredUp && type == 0) {
                        if (game.powerKind == 0) {
                            graphics.drawImage(game.imgShieldFrame2, posX - 1, posY + 2, 20);
                        }
                    } else if (poweredUp && type == 2) {
                        if (game.powerKind == 0) {
                            graphics.drawImage(game.imgShieldFrame2, posX - 1, posY, 20);
                        }
                    }
                } else if (walkFrame < 4) {
                    if (poweredUp && type == 0) {
                        if (game.powerKind == 1) {
                            graphics.drawImage(game.imgHammer, posX - 1, posY - 6, 20);
                        }
                    } else if (poweredUp && type == 2) {
                        if (game.powerKind == 1) {
                            graphics.drawImage(game.imgHammer, posX - 1, posY - 6, 20);
                        }
                    }
                    if (type == 0) {
                        graphics.drawImage(game.imgMonster0Walk3, posX - 1, posY + 2, 20);
                    } else if (type == 2) {
                        graphics.drawImage(game.imgMonster2Walk3, posX - 1, posY + 2, 20);
                    }

                    if (poweredUp && type == 0) {
                        if (game.powerKind == 0) {
                            graphics.drawImage(game.imgShieldFrame3, posX - 1, posY + 2, 20);
                        }
                    } else if (poweredUp && type == 2) {
                        if (game.powerKind == 0) {
                            graphics.drawImage(game.imgShieldFrame3, posX - 1, posY, 20);
                        }
                    }
                } else if (walkFrame < 5) {
                    if (poweredUp && type == 0) {
                        if (game.powerKind == 1) {
                            graphics.drawImage(game.imgHammer, posX - 1, posY - 6, 20);
                        }
                    } else if (poweredUp && type == 2) {
                        if (game.powerKind == 1) {
                            graphics.drawImage(game.imgHammer, posX - 1, posY - 6, 20);
                        }
                    }
                    if (type == 0) {
                        graphics.drawImage(game.imgMonster0Walk1, posX - 1, posY + 2, 20);
                    } else if (type == 2) {
                        graphics.drawImage(game.imgMonster2Walk1, posX - 1, posY + 2, 20);
                    }

                    if (poweredUp && type == 0) {
                        if (game.powerKind == 0) {
                            graphics.drawImage(game.imgShieldFrame1, posX - 1, posY + 2, 20);
                        }
                    } else if (poweredUp && type == 2) {
                        if (game.powerKind == 0) {
                            graphics.drawImage(game.imgShieldFrame1, posX - 1, posY, 20);
                        }
                    }
                } else if (walkFrame < 6) {
                    if (poweredUp && type == 0) {
                        if (game.powerKind == 1) {
                            graphics.drawImage(game.imgHammer, posX - 1, posY - 6, 20);
                        }
                    } else if (poweredUp && type == 2) {
                        if (game.powerKind == 1) {
                            graphics.drawImage(game.imgHammer, posX - 1, posY - 6, 20);
                        }
                    }
                    if (type == 0) {
                        graphics.drawImage(game.imgMonster0Walk4, posX - 1, posY + 2, 20);
                    } else if (type == 2) {
                        graphics.drawImage(game.imgMonster2Walk4, posX - 1, posY + 2, 20);
                    }

                    if (poweredUp && type == 0) {
                        if (game.powerKind == 0) {
                            graphics.drawImage(game.imgShieldFrame2, posX - 1, posY + 2, 20);
                        }
                    } else if (poweredUp && type == 2) {
                        if (game.powerKind == 0) {
                            graphics.drawImage(game.imgShieldFrame2, posX - 1, posY, 20);
                        }
                    }
                } else if (walkFrame < 7) {
                    if (poweredUp && type == 0) {
                        if (game.powerKind == 1) {
                            graphics.drawImage(game.imgHammer, posX - 1, posY - 6, 20);
                        }
                    } else if (poweredUp && type == 2) {
                        if (game.powerKind == 1) {
                            graphics.drawImage(game.imgHammer, posX - 1, posY - 6, 20);
                        }
                    }
                    if (type == 0) {
                        graphics.drawImage(game.imgMonster0Walk5, posX - 1, posY + 2, 20);
                    } else if (type == 2) {
                        graphics.drawImage(game.imgMonster2Walk5, posX - 1, posY + 2, 20);
                    }

                    if (poweredUp && type == 0) {
                        if (game.powerKind == 0) {
                            graphics.drawImage(game.imgShieldFrame3, posX - 1, posY + 2, 20);
                        }
                    } else if (poweredUp && type == 2) {
                        if (game.powerKind == 0) {
                            graphics.drawImage(game.imgShieldFrame3, posX - 1, posY, 20);
                        }
                    }
                } else if (walkFrame < 8) {
                    // Reset before drawing, so the next call increments walkFrame back to 1.
                    walkFrame = 0;

                    if (poweredUp && type == 0) {
                        if (game.powerKind == 1) {
                            graphics.drawImage(game.imgHammer, posX - 1, posY - 6, 20);
                        }
                    } else if (poweredUp && type == 2) {
                        if (game.powerKind == 1) {
                            graphics.drawImage(game.imgHammer, posX - 1, posY - 6, 20);
                        }
                    }
                    if (type == 0) {
                        graphics.drawImage(game.imgMonster0Walk1, posX - 1, posY + 2, 20);
                    } else if (type == 2) {
                        graphics.drawImage(game.imgMonster2Walk1, posX - 1, posY + 2, 20);
                    }

                    if (poweredUp && type == 0) {
                        if (game.powerKind == 0) {
                            graphics.drawImage(game.imgShieldFrame1, posX - 1, posY + 2, 20);
                        }
                    } else if (poweredUp && type == 2) {
                        if (game.powerKind == 0) {
                            graphics.drawImage(game.imgShieldFrame1, posX - 1, posY, 20);
                        }
                    }
                }
            } else if (!blocked && type == 1 && ((!game.playerWallBroken) || (!game.enemyWallBroken))) {
                graphics.drawImage(game.imgShadow, posX - 2, posY + 24, 20);
                walkFrame++;

                if (walkFrame < 2) {
                    if (poweredUp) {
                        if (game.powerKind == 1) {
                            graphics.drawImage(game.imgHammer, posX - 2, posY - 6, 20);
                        }
                    }

                    // Only type 1 reaches this branch, so no type test is needed before drawing.
                    graphics.drawImage(game.imgMonster1Walk1, posX - 4, posY + 2, 20);

                    if (poweredUp) {
                        if (game.powerKind == 0) {
                            graphics.drawImage(game.imgShieldFrame1, posX - 2, posY, 20);
                        }
                    }
                } else if (walkFrame < 3) {
                    if (poweredUp) {
                        if (game.powerKind == 1) {
                            graphics.drawImage(game.imgHammer, posX - 2, posY - 6, 20);
                        }
                    }

                    graphics.drawImage(game.imgMonster1Walk2, posX - 4, posY + 2, 20);

                    if (poweredUp) {
                        if (game.powerKind == 0) {
                            graphics.drawImage(game.imgShieldFrame2, posX - 2, posY, 20);
                        }
                    }
                } else if (walkFrame < 4) {
                    walkFrame = 0;

                    if (poweredUp) {
                        if (game.powerKind == 1) {
                            graphics.drawImage(game.imgHammer, posX - 2, posY - 6, 20);
                        }
                    }

                    graphics.drawImage(game.imgMonster1Walk1, posX - 4, posY + 2, 20);

                    if (poweredUp) {
                        if (game.powerKind == 0) {
                            graphics.drawImage(game.imgShieldFrame3, posX - 2, posY, 20);
                        }
                    }
                }
            } else if (game.playerWallBroken || game.enemyWallBroken) {
                graphics.drawImage(game.imgShadow, posX + 1, posY + 24, 20);

                if (type == 0) {
                    graphics.drawImage(game.imgMonster0Walk1, posX - 1, posY + 2, 20);
                } else if (type == 1) {
                    graphics.drawImage(game.imgMonster1Walk1, posX - 1, posY + 2, 20);
                } else if (type == 2) {
                    graphics.drawImage(game.imgMonster2Walk1, posX - 1, posY + 2, 20);
                }
            }
        }
        // Removal runs after drawing, whatever the state. The last position and type are kept in
        // effectX, effectY and effectType. The object is then parked at sentinel values that match no
        // lane, step or pixel check, and the slot's spawn-ready flag is set. removing is cleared
        // so this runs once; state is left unchanged.
        if (removing) {
            effectX = posX;
            effectY = posY;
            effectType = type;
            // -650 lies below the 34..214 movement range, so the unit cannot move again.
            posX = -650;
            posY = -650;
            lane = -9;
            stepCount = -9;
            type = -2;
            advancing = false;
            if(slot==0){
            game.monsterSlotFree0 = 1;
            }
            else if(slot==1){
            game.monsterSlotFree1 = 1;
            }
            else if(slot==2){
            game.monsterSlotFree2 = 1;
            }
            removing = false;
            // nitro is cleared here while poweredUp keeps its value.
            if (nitro) {
                nitro = false;
            }
        }

    }
}
