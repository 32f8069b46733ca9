/*
 * Runs a MIDP bird-shooting game on one Canvas, whose integer screenState picks the screen:
 * splash, warning, five-row main menu, text popups, level select, play and round over. The
 * constructor starts a one-second RoundClock task. A splash timer chain moves the state from 111
 * to 10 to 0 and only then clears paused, so keys are accepted. handleKeyCode moves menu rows and
 * the selector and fires, passing FIRE and soft keys to three handlers. Entering state 6 starts a
 * thread that moves sprites and repaints, while paint turns hit and miss flags into score and hen
 * counts. The UI thread, game thread and timer threads share plain fields without locking.
 */
import java.io.IOException;
import java.util.Calendar;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Only one instance is expected: the constructor stores itself in the static instance field, and
 * initScreen and paint read the display size through that field rather than through this.
 */
public final class BirdFluCanvas extends Canvas implements Runnable{

    /**
     * Timer that owns the round clock; it is created once in the constructor and its task keeps
     * running for the life of the canvas.
     */
    private Timer gameTimer;

    /**
     * A RoundClock built with this canvas and scheduled every 1000 ms from time zero, whichever
     * screen is showing.
     */
    private TimerTask gameTimerTask;

    /**
     * Seconds left in the round. Every new round, every resume reset and every level-up overlay
     * paint sets it back to 101, and paint switches the play screen to the round-over screen (9)
     * once it falls below 1.
     */
    public long timeLeft;

    private Image iconImage=null;
    public Image backgroundImage=null;

    private Image skyImage=null;

    private Image selectorImage=null;

    private Image  infectedImage=null;

    private Image hupImage=null;

    private Image godImage=null;
    private Image kingImage=null;


    private Image bloodImage=null;

    private Image warningImage=null;
    private Image logoImage = null;

    private Thread gameThread;

    /**
     * Selects what paint draws and how keys act: 111 splash, 10 warning, 0 to 4 main menu with
     * that row highlighted, 5 level select, 6 play, 9 round over, 12 go-to-menu confirm, 85 help
     * or about popup, -5 virus popup; 7, 8 and -10 draw nothing.
     */
    public int screenState=111;

    /**
     * Each sprite strip holds four frames indexed by frameIndex, which only takes values 0 to 3,
     * so every array here needs at least four entries.
     */
    private Image[] bigHenRightFrames=null;
    private Image[] bigHenLeftFrames=null;
    private Image[] henLeftFrames=null;
    private Image[] henRightFrames=null;
    private Image[] birdFrames=null;
    private Image pikocImage=null;
    private Image[] birdLeftFrames=null;
    private Image pikocLeftImage=null;

    /**
     * Horizontal positions in pixels of the moving sprites; the game thread adds a fixed step to
     * each one per step and wraps it at its own limit.
     */
    private int henLeftX=0;
    private int bigHenLeftX=0;
    private int bigHenX=0;
    /**
     * Animation frame, 0 to 3, into every four-frame array; written by the game thread and read by
     * paint and by the level-up hint text, so a value above 3 would index past the arrays.
     */
    public int frameIndex=0;
    /**
     * Top-left corner of the selector image; FIRE tests hits at the selector's centre. run()
     * places it at mid-width and 100 px below mid-height, e.g. (120, 260) on a 240x320 screen, and
     * keys move it 2 px at a time.
     */
    public int playerX=0;
    public int playerY=0;
    private int bigLeftHenX=0;
    /**
     * Stepped by 8 per game step and wrapped from above 260 back to -10.
     */
    private int sceneTick=0;
    private int bigHenRightX=0;
    private int leftHenX=0;
    private int birdX=0;
    private int leftSmallHenX=0;
    private int rightSmallHenX=0;
    /**
     * Upper bird, flying right to left 10 px per step. pikocY is 50 while it flies and grows by 10
     * per step once pikocFiring is set; keys 1, 2 and 3 only hit it while pikocY is exactly 50.
     */
    private int pikocX=0;
    private int pikocY=0;
    /**
     * Lower bird, flying left to right 10 px per step at y 80; keys 4, 8 and 6 only hit it while
     * pikocLeftY is exactly 80, and each hit sets it to 81 so a held key cannot score it twice.
     */
    private int pikocLeftX=0;
    private int pikocLeftY=0;

    /**
     * Static, so shared by every instance. paint adds 10 for a hit and takes 5 for a miss, so it
     * can go negative; it is zeroed when a round starts from level select, on Yes at the confirm
     * screen and when leaving the round-over screen.
     */
    private static int score=0;
    /**
     * Hens and birds hit in this run; paint raises it by one per registered hit, and the exact
     * values 15, 45, 85 and 135 bring up the level-up overlays.
     */
    private static int henCount=0;
    /**
     * Display strings for the top bar and the round-over screen, rebuilt from score and henCount
     * on each play-screen paint.
     */
    private String scoreText=null,henText=null;

    /**
     * The visibility flags are set true on each game step. levelUpPending is set while a level-up
     * overlay shows and lets key 9 reset to level select; roundOver is set by the round-over
     * screen and blocks menu navigation.
     */
    public boolean leftBigHenVisible=false,rightBigHenVisible=false,leftHenVisible=false,leftSmallHenVisible=false,rightSmallHenVisible=false,pikocVisible=false,birdVisible=false,roundOver=false,levelUpPending=false;

    /**
     * Level 0 to 3, matching INDIA, THAILAND, CHINA and SOUTH AFRICA on the level screen; it picks
     * the hit zones in handleFireAction, and the level-up overlays raise it.
     */
    private int levelIndex=0;
    /**
     * Mode flags that paint sets while it draws a screen and the soft keys clear; handleKeyCode
     * checks them so number keys 2 and 8 only move the menu highlight on the menu. hitRegistered
     * and missRegistered are one-shot: paint applies and clears them.
     */
    public boolean inGame=false,inLevelScreen=false,inWarning=false,inPopup=false,hitRegistered=false,missRegistered=false;
    /**
     * A per-sprite hit flag makes the next paint draw blood once and send that sprite back to its
     * entry edge; pikocFiring and birdFiring make the birds fall. paused starts true so keys are
     * ignored until the warning screen's timer clears it.
     */
    private boolean leftBigHenHit=false,rightBigHenHit=false,leftHenHit=false,leftSmallHenHit=false,rightSmallHenHit=false,pikocFiring=false,birdFiring=false,paused=true;

    /**
     * Menu labels; each is centred from its character count, so changing the text changes where it
     * is drawn.
     */
    private String startLabel="START",soundOnLabel="SOUND ON",soundOffLabel="SOUND OFF",helpLabel="HELP",aboutLabel="ABOUT",exitLabel="EXIT",menuLabel="MENU";
    private String resumeLabel="RESUME",indiaLabel="INDIA",thailandLabel="THAILAND",chinaLabel="CHINA",southAfricaLabel="SOUTH AFRICA";
    /**
     * popupTitle decides where closing a popup returns: HELP goes back to menu row 2, any other
     * title to row 3.
     */
    private String popupTitle=null,popupText=null,virusText=null,creditsText="Mobile - Bird Flu \u00a9 Harborline Studio Bird Flu is a registered trademark of Pinecrest Games.Developed by Harborline Studio 2008; All rights reserved. For additional support visit www.harborline.example & www.pinecrest.example \nCREDITS: \nProducer:\nMr.A.Rivers\nDesign:\nJ.D.Carver\nProgramming:\nJ.D.Carver\nGraphics:\nArlo\nMina\nPorting Manager:\nJ.D.Carver";

    /**
     * Bitmap font strips: green marks the highlighted row, blue the others.
     */
    public Image fontSmallBlue,fontSmallGreen;

    /**
     * Pager for the current popup text; rebuilt each time a popup opens, and painted and scrolled
     * only in states 85 and -5.
     */
    public TextPager popup;

    /**
     * Half the screen height, used with anchor 3 (HCENTER|VCENTER) to centre full-screen images.
     */
    private int halfHeight=0;

    private int halfWidth=0;

    /**
     * Defaults for a 240x320 screen; initScreen and every paint overwrite them with the real
     * canvas size. Many drawing offsets in paint are fixed pixel values tuned to this size.
     */
    public int screenHeight=320;

    public int screenWidth=240;

    /**
     * Set by the constructor; initScreen and paint read the screen size through it.
     */
    public static BirdFluCanvas instance=null;

    /**
     * Read only by the idle watcher thread made in the constructor; the warning screen clears it.
     */
    private boolean running=true;

    public GameData gameData;

    /**
     * MIDlet handed to each popup pager and to the exit-row helpers.
     */
    public Big2 midlet=null;

    /**
     * Distance from the bottom edge at which the soft-key labels Menu, Yes and No are drawn; with
     * 20 they sit at y 300 on a 320-high screen.
     */
    public int fontOffset=0;

    /**
     * Graphics of the paint call in progress, stored so textRenderer and popup draw into it; it is
     * only meaningful during that paint.
     */
    public Graphics currentGraphics=null;

    public boolean soundOn=false;

    /**
     * Draws label strings from the font strips; BitmapFont.charWidth is the per-character width
     * used to centre them.
     */
    public BitmapFont textRenderer=new BitmapFont();

    /**
     * Vertical gap between main-menu rows (35, giving rows at y 95, 130, 165, 200, 235) and
     * between level rows (45, giving 90, 135, 180, 225).
     */
    private int rowSpacing=35,menuRowSpacing=45;


    private String goToMenuText=null;

    /**
     * True after play is left through the right soft key or hideNotify; it turns START into RESUME
     * and ABOUT into MENU, and resuming keeps score, hens and sprite positions.
     */
    private boolean resumeAvailable=false;

    /**
     * Last key pressed and not yet released; the game thread replays it once per step, which gives
     * held keys repeat, and keyReleased sets it to 0 to stop that.
     */
    public int lastKeyCode=0;


    /**
     * Sets up game data and the round clock but loads no images; run() loads the images that every
     * state except the splash draws, and initScreen reads the real screen size.
     */
    public BirdFluCanvas(Big2 midlet) {
        this.midlet=midlet;
        gameData=new GameData();
        gameData.init();
        screenState=111;
        fontOffset=20;
        instance = this;
        // One Timer thread runs the round clock, separate from the one-off Timers that
        // scheduleScreenChangeAt creates.
        gameTimer=new Timer();
        gameTimerTask=new RoundClock(this);
        // First run is immediate and then every 1000 ms; the task is given this canvas and keeps
        // running on every screen.
        gameTimer.schedule(gameTimerTask, 0, 1000);
        // Rounds start from 101; score and henCount are static, so they are zeroed here as well.
        timeLeft=101;
        score=0;
        henCount=0;
        scoreText="";
        henText="";

        // Idle watcher thread; it is created but never started
        new Thread() {
            // Counts loop turns while running is true; past 1000 turns the loop switches to the
            // warning screen.
            public int idleTicks = 0;
            public void run() {

                while (true)
                {
                    // While running is true the loop spins without sleeping, forcing state 111
                    // each turn and 10 once past 1000 turns.
                    if (running) {
                        idleTicks++;
                        screenState = 111;
                        repaint();
                        if (idleTicks > 1000) {
                            screenState = 10;
                            repaint();
                        }
                        continue;
                    }
                    try
                    {
                        // Once running is false the state is negated every 500 ms, so 10
                        // alternates with -10, which draws nothing; the loop returns once paused
                        // is false.
                        screenState = screenState * -1;
                        Thread.sleep(500);
                        repaint();
                    }
                    catch (InterruptedException e)
                    {}
                    if (!paused) return;
                }

            }
        };
    }

    /**
     * Caches the canvas size and its halves (240 >> 1 = 120) and copies Big2.isSoundOn() into
     * soundOn; paint recomputes the sizes on each call anyway.
     */
    public final void initScreen() {
        screenHeight = BirdFluCanvas.instance.getHeight();
        screenWidth = BirdFluCanvas.instance.getWidth();
        halfHeight = screenHeight >> 1;
        halfWidth = screenWidth >> 1;
        soundOn = Big2.isSoundOn();
    }
    /*****************************************************************************************/
    /*                        This Method Loads The Game Images.                             */
    /*****************************************************************************************/
    public final void run() {
        // Every image loads inside one try: an IOException skips each later load and the player
        // placement, leaving those fields null and the selector at (0, 0), and repaint still runs.
        try {
            iconImage = Image.createImage("/ic.png");
            backgroundImage = Image.createImage("/bg.png");
            fontSmallBlue=Image.createImage("/font_smallBL.png");
            fontSmallGreen=Image.createImage("/font_smallGR.png");
            // The four pointer images are created and not kept in any field.
            Image.createImage("/pointerUp.png");
            Image.createImage("/pointerDown.png");
            Image.createImage("/pointerLeft.png");
            Image.createImage("/pointerRight.png");
            godImage=Image.createImage("/Igod.png");
            kingImage=Image.createImage("/Iking.png");
            hupImage=Image.createImage("/Ihup.png");
            bloodImage=Image.createImage("/blood.png");
            warningImage=Image.createImage("/a.png");
            skyImage=Image.createImage("/sky.png");
            selectorImage= Image.createImage("/selecter.png");
            infectedImage=Image.createImage("/infected.png");
            // Arrays of four, matching frameIndex's range of 0 to 3.
            bigHenRightFrames=new Image[4];
            bigHenLeftFrames=new Image[4];
            henLeftFrames=new Image[4];
            henRightFrames=new Image[4];
            birdFrames=new Image[4];
            birdLeftFrames=new Image[4];
            bigHenRightFrames[0]=Image.createImage("/hBig1.png");
            bigHenRightFrames[1]=Image.createImage("/hBig2.png");
            bigHenRightFrames[2]=Image.createImage("/hBig3.png");
            bigHenRightFrames[3]=Image.createImage("/hBig4.png");
            bigHenLeftFrames[0]=Image.createImage("/hBigL1.png");
            bigHenLeftFrames[1]=Image.createImage("/hBigL2.png");
            bigHenLeftFrames[2]=Image.createImage("/hBigL3.png");
            bigHenLeftFrames[3]=Image.createImage("/hBigL4.png");
            henLeftFrames[0]=Image.createImage("/hL1.png");
            henLeftFrames[1]=Image.createImage("/hL2.png");
            henLeftFrames[2]=Image.createImage("/hL3.png");
            henLeftFrames[3]=Image.createImage("/hL4.png");
            henRightFrames[0]=Image.createImage("/hR1.png");
            henRightFrames[1]=Image.createImage("/hR2.png");
            henRightFrames[2]=Image.createImage("/hR3.png");
            henRightFrames[3]=Image.createImage("/hR4.png");
            birdFrames[0]=Image.createImage("/bb1.png");
            birdFrames[1]=Image.createImage("/bb2.png");
            birdFrames[2]=Image.createImage("/bb3.png");
            birdFrames[3]=Image.createImage("/bb4.png");
            pikocImage=Image.createImage("/pikoc1.png");
            birdLeftFrames[0]=Image.createImage("/bL1.png");
            birdLeftFrames[1]=Image.createImage("/bL2.png");
            birdLeftFrames[2]=Image.createImage("/bL3.png");
            birdLeftFrames[3]=Image.createImage("/bL4.png");
            pikocLeftImage=Image.createImage("/pikocL1.png");
            // Start aim point: mid-width and 100 px below mid-height, e.g. (120, 260) on 240x320.
            playerX=getWidth()/2;
            playerY=getHeight()/2+100;
        } catch (IOException e) { }// ignore


        // Redraws whatever state is current once loading ends.
        repaint();
    }
    /*****************************************************************************************/
    /*                        This Method Draws Graphic Items On Canvas.                     */
    /*****************************************************************************************/
    public final void paint(Graphics g) {
        // Refreshes the size on every paint so layouts built from screenWidth or halfWidth follow
        // the canvas; many offsets below are still fixed pixel values tuned to 240x320.
        screenHeight = BirdFluCanvas.instance.getHeight();
        screenWidth = BirdFluCanvas.instance.getWidth();
        halfHeight = screenHeight >> 1;
        halfWidth = screenWidth >> 1;

        // Stored for textRenderer and popup, which take currentGraphics rather than g.
        currentGraphics = g;
        // Running y of the next menu row, restarted from 95 or 90 by each menu layout.
        int m=0;

        // Besides drawing, several cases change state: 9 clears each hit and firing flag, 111 and
        // 10 start the splash timers, 6 applies score and may switch to 9, and the menu and popup
        // cases set the mode flags that handleKeyCode checks.
        switch (screenState) {

            // Round over: clearing inGame and setting roundOver blocks navigation, and the game
            // thread stops because screenState is no longer 6.
            case 9: {

                // roundOver also keeps UP and DOWN from moving the menu highlight while this
                // screen is up.
                roundOver=true;
                inGame = false;
                leftBigHenHit=false;
                rightBigHenHit=false;
                leftHenHit=false;
                leftSmallHenHit=false;
                rightSmallHenHit=false;

                pikocFiring=false;
                birdFiring=false;

                // Anchor 3 is HCENTER|VCENTER, so the image is centred on the screen.
                g.drawImage(infectedImage, halfWidth, halfHeight, 3);
                g.setFont(Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_MEDIUM));
                g.setColor (0,64,128);
                // Dialog frame 160 px tall from y 100, with two black rows for score and hen count
                // and a light panel for the message; widths follow getWidth() while heights are
                // fixed.
                g.fillRect (8, 100, getWidth()-15, 160);
                g.setColor (0,0,0);
                g.fillRect (11,103, getWidth()-21, 22);
                g.fillRect (11,127, getWidth()-21, 22);

                g.setColor (0x80,0x80,0xFF);
                g.fillRect (11,149, getWidth()-21, 2);
                g.setColor (0,0xC9,0xFF);
                g.fillRect (11,151, getWidth()-21, 106);

                g.setColor (255,255,255);
                // Shows scoreText and henText exactly as the play screen last set them.
                g.drawString("Score = "+scoreText, 15, 104, Graphics.LEFT|Graphics.TOP);
                g.drawString("Bird = "+henText, 15, 128, Graphics.LEFT|Graphics.TOP);

                g.setColor(0,0,0);
                g.drawString("Your environments are ", 15, 150, Graphics.LEFT|Graphics.TOP);
                g.drawString("in still danger.Don't go ", 15, 170, Graphics.LEFT|Graphics.TOP);
                g.drawString("away before saving your ", 15, 190, Graphics.LEFT|Graphics.TOP);
                g.drawString("nation !", 15, 210, Graphics.LEFT|Graphics.TOP);
                g.drawString("Take another try .", 15, 230, Graphics.LEFT|Graphics.TOP);

                // Draw Soft buttons
                g.setFont(Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
                // Yes at bottom left and No at bottom right stand for the left and right soft
                // keys, which send this screen to level select and to the main menu.
                String nos="No",yess="Yes";
                g.setColor (128,0,0);
                g.drawString(yess, 3, 297, Graphics.LEFT|Graphics.TOP);
                g.drawString(nos, 214, 297, Graphics.LEFT|Graphics.TOP);


                break;
            }
            // Splash: the logo is reloaded on each paint of this state; if loading fails nothing
            // is drawn, but the next state is still scheduled.
            case 111:
            {
                try {
                    logoImage = Image.createImage("/logo.png");
                    g.drawImage(logoImage, halfWidth, halfHeight, 3);
                } catch (Exception e) { }// ignore
                // Each paint here schedules another 2.5-second timer; each timer only moves 111 to
                // 10, so any after the first find nothing to change.
                scheduleScreenChange(1, 1);
                break;
            }
            // Virus popup shown before level select; inWarning keeps number keys 2 and 8 from
            // changing screenState, and UP and DOWN scroll the pager instead.
            case -5:{
                inWarning=true;
                g.drawImage(backgroundImage, halfWidth, halfHeight, 3);

                // popup must exist before this state is entered; handleFireAction and
                // handleLeftSoftKey build it just before the switch.
                popup.paint(currentGraphics);


                break;
            }
            // Blank state, reached only when the idle watcher negates 10.
            case -10:
            {
                break;
            }
            // Play screen. Draw order matters: background, scenery, the two birds, hens from back
            // to front, the selector, then the top bar over them all.
            case 6:{

                // Set on every paint so key handling treats keys as game input while this state is
                // up.
                inGame = true;
                g.setColor(0, 102, 0);
                g.fillRect(0, 0, screenWidth, screenHeight);
                // The green fill covers whatever the sky image leaves uncovered.
                g.drawImage(skyImage, 0, 0, 0);
                // Anchor 20 is TOP|LEFT; the scenery sits 260, 180 and 90 px above the bottom, so
                // at height 320 at y 60, 140 and 230.
                g.drawImage(hupImage, 0, getHeight()-260, 20);
                g.drawImage(kingImage, 0, getHeight()-180, 20);
                g.drawImage(godImage, 0, getHeight()-90, 20);

                g.setFont(Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
                // Captured before any level-up overlay below resets timeLeft, so the bar shows
                // this frame's value.
                String timeLeftText = timeLeft+"";
                g.setColor(128, 0, 0);
                // Time out: switches to the round-over screen; the rest of this paint still runs,
                // and the next paint draws state 9.
                if(timeLeft<1)
                {
                    scoreText="Score="+score;
                    henText="Hen="+henCount;
                    screenState=9;
                    repaint();
                }
                // Applies at most one pending result per paint, hit first: 10 points and one hen,
                // or minus 5 points. If one shot set both flags, the miss waits for the next
                // paint.
                if(hitRegistered) {score=score+10;henCount++;hitRegistered=false;}
                else
                    if(missRegistered){score=score-5;missRegistered=false;}
                // Rebuilt on every paint, so the top bar shows bare numbers.
                scoreText=score+"";
                henText=henCount+"";



                // Lower bird: while flying it is drawn from birdLeftFrames at y 80; once shot it
                // is drawn as pikocLeftImage at pikocLeftY, which the game thread raises by 10 per
                // step.
                if(birdVisible)
                {
                    if(birdFiring){

                        g.drawImage(pikocLeftImage, pikocLeftX, pikocLeftY, 20);
                        // The fall ends when y is exactly 281 or, below 280, when x passes 189; x
                        // is then set to 240, so the next step's +10 takes it past 240 and it
                        // wraps to -50 on the left.
                        if(pikocLeftY==281||(pikocLeftY<280&&pikocLeftX>189))
                        {
                            birdFiring=false;
                            pikocLeftX=240;
                        }
                    }else g.drawImage(birdLeftFrames[frameIndex], pikocLeftX, 80, 20);
                }


                // Upper bird: drawn flying at y 50, or falling at pikocY once pikocFiring is set.
                if(pikocVisible){
                    if(pikocFiring){
                        g.drawImage(pikocImage, pikocX, pikocY, 20);
                        // The fall ends when y is exactly 281 or, below 281, when x is negative; x
                        // is then set to -50, so the next -10 step takes it below -50 and it wraps
                        // to 240 on the right.
                        if(pikocY==281||(pikocY<281&&pikocX<0))
                        {
                            pikocFiring=false;
                            pikocX=-50;
                        }
                    }
                    else g.drawImage(birdFrames[frameIndex],pikocX,50, 20);

                }

                // Each hen follows one pattern: on the paint after a hit, blood is drawn above its
                // usual row, the hit flag is cleared so the blood shows once, and x is set to a
                // value that the game thread's next step wraps back to the entry edge.
                if(rightSmallHenVisible)
                {
                    if(rightSmallHenHit){

                        g.drawImage(bloodImage, rightSmallHenX, getHeight()-190, 20);
                        rightSmallHenHit=false;
                        // -30 minus 2 gives -32, below -30, so the next step wraps it to 240.
                        rightSmallHenX=-30;
                    }else g.drawImage(henRightFrames[frameIndex],rightSmallHenX, getHeight()-170, 20);
                }
                if(leftSmallHenVisible){
                    if(leftSmallHenHit){
                        g.drawImage(bloodImage, leftSmallHenX, getHeight()-190, 20);
                        leftSmallHenHit=false;
                        // This hen moves right by 2, so from 240 it takes eleven steps (to 262) to
                        // pass 260 and wrap to -120.
                        leftSmallHenX=240;
                    }
                    else g.drawImage(henLeftFrames[frameIndex], leftSmallHenX, getHeight()-160, 20);
                }
                if(leftHenVisible){
                    if(leftHenHit)
                    {
                        g.drawImage(bloodImage, leftHenX, getHeight()-155, 20);
                        leftHenHit=false;
                        // -50 minus 2 is below -50, so it re-enters at 240 on the next step.
                        leftHenX=-50;
                    }
                    else g.drawImage(bigHenLeftFrames[frameIndex], leftHenX, getHeight()-140, 20);
                }
                // The rows drawn here (height minus 170, 160, 140, 100 and 70) are the tops that
                // handleFireAction builds its hit boxes from; change both together.
                if(rightBigHenVisible){

                    if(rightBigHenHit)
                    {
                        g.drawImage(bloodImage, bigHenRightX, getHeight()-115, 20);
                        rightBigHenHit=false;
                        // 240 plus 2 passes 240, so the next step sends this right-moving hen to
                        // -120.
                        bigHenRightX=240;
                    }
                    else g.drawImage(bigHenRightFrames[frameIndex], bigHenRightX, getHeight()-100, 20);
                }
                if(leftBigHenVisible){
                    if(leftBigHenHit)
                    {
                        g.drawImage(bloodImage, bigLeftHenX, getHeight()-80, 20);
                        leftBigHenHit=false;
                        // Like leftHenX, -50 trips the wrap on the next step and the hen re-enters
                        // at 240.
                        bigLeftHenX=-50;
                    }
                    else {leftBigHenHit=false; g.drawImage(bigHenLeftFrames[frameIndex], bigLeftHenX, getHeight()-70, 20);}
                }

                // Anchor 0 is treated as TOP|LEFT, so playerX and playerY are the selector's
                // top-left corner.
                g.drawImage(selectorImage,playerX,playerY,0);

                g.setFont(Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_MEDIUM));
                g.setColor (0,64,128);
                // Top bar, screenHeight minus 293 px tall (27 at 320), split into score, hen and
                // time boxes at x 0, 80 and 160.
                g.fillRect (0, 0, screenWidth, screenHeight-293);
                g.setColor (255,255,255);
                g.drawRect (0, 0, screenWidth-1,26);
                g.drawRect (0, 0, 80, 26);
                g.drawRect (80, 0, 80, 26);

                g.setColor (255,255,0);

                g.drawString(timeLeftText, 190, 4, Graphics.LEFT|Graphics.TOP);
                g.drawString(scoreText, 15, 4, Graphics.LEFT|Graphics.TOP);
                g.drawString(henText, 110, 4, Graphics.LEFT|Graphics.TOP);
                g.setFont(Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_MEDIUM));

                // Level-up overlay: while henCount sits exactly on this value each paint redraws
                // the box over the scene, holds timeLeft at 101 and sets levelUpPending so key 9
                // returns to level select.
                if(henCount==15)
                {
                    g.drawImage(skyImage, 0, 0, 0);
                    g.drawImage(hupImage, 0, getHeight()-260, 20);
                    g.drawImage(kingImage, 0, getHeight()-180, 20);
                    g.drawImage(godImage, 0, getHeight()-90, 20);
                    // Only raises levelIndex, so a higher level already chosen is kept.
                    if(levelIndex<1) levelIndex=1;
                    // Holding timeLeft at 101 while the overlay is up keeps the round from timing
                    // out.
                    timeLeft=101;
                    g.setColor (0,64,128);
                    g.fillRect (8, 120, getWidth()-15, 125);
                    g.setColor (0,0xC9,0xFF);
                    g.fillRect (11,123, getWidth()-21, 119);
                    g.setColor (0,0,0);
                    g.fillRect (11,123, getWidth()-21, 22);
                    g.fillRect (11,220, getWidth()-21, 22);
                    g.setColor (255,255,255);
                    g.drawString("Beginner Level Up", 15, 122, Graphics.LEFT|Graphics.TOP);
                    g.drawString("For Menu Press  (9)", 45, 221, Graphics.LEFT|Graphics.TOP);
                    g.setColor (0,0,0);
                    g.drawString("Start next Mission", 15, 145, Graphics.LEFT|Graphics.TOP);
                    g.drawString("Intermediate Level by", 15, 163, Graphics.LEFT|Graphics.TOP);
                    // frameIndex cycles 0 to 3, so the dots animate from two to five.
                    String[]helptext={"Free Hit..","Free Hit...","Free Hit....","Free Hit....."};
                    g.drawString(helptext[frameIndex], 15, 181, Graphics.LEFT|Graphics.TOP);
                    // The hint names the key whose range holds the upper bird: x 3 to 49 for key
                    // 1, 161 to 189 for key 3, 81 to 129 for key 2, the ranges handleKeyCode
                    // tests. A hit raises henCount off the threshold and the overlay goes.
                    if(pikocX>2&&pikocX<50)g.drawString("Now Press ---- (1)", 15, 199, Graphics.LEFT|Graphics.TOP);
                    else if(pikocX>160&&pikocX<190)g.drawString("Now Press ----- (3)", 15, 199, Graphics.LEFT|Graphics.TOP);
                    else if(pikocX>80&&pikocX<130)g.drawString("Now Press --- (2)", 15, 199, Graphics.LEFT|Graphics.TOP);
                    // Lets key 9 zero the run and open level select.
                    levelUpPending=true;
                    scoreText="Score="+score;
                    henText="Hen="+henCount;

                }
                // Same overlay at 45 hens, raising levelIndex to at least 2.
                if(henCount==45)
                {
                    g.drawImage(skyImage, 0, 0, 0);
                    g.drawImage(hupImage, 0, getHeight()-260, 20);
                    g.drawImage(kingImage, 0, getHeight()-180, 20);
                    g.drawImage(godImage, 0, getHeight()-90, 20);
                    if(levelIndex<2) levelIndex=2;
                    timeLeft=101;
                    g.setColor (0,64,128);
                    g.fillRect (8, 120, getWidth()-15, 125);
                    g.setColor (0,0xC9,0xFF);
                    g.fillRect (11,123, getWidth()-21, 119);
                    g.setColor (0,0,0);
                    g.fillRect (11,123, getWidth()-21, 22);
                    g.fillRect (11,220, getWidth()-21, 22);
                    g.setColor (255,255,255);
                    g.drawString("Intermediate Level Up", 15, 122, Graphics.LEFT|Graphics.TOP);
                    g.drawString("For Menu Press  (9)", 45, 221, Graphics.LEFT|Graphics.TOP);
                    g.setColor (0,0,0);
                    g.drawString("Start next Mission", 15, 145, Graphics.LEFT|Graphics.TOP);
                    g.drawString("Expert Level by", 15, 163, Graphics.LEFT|Graphics.TOP);
                    String[]helptext={"Free Hit..","Free Hit...","Free Hit....","Free Hit....."};
                    g.drawString(helptext[frameIndex], 15, 181, Graphics.LEFT|Graphics.TOP);
                    if(pikocX>2&&pikocX<50)g.drawString("Now Press ---- (1)", 15, 199, Graphics.LEFT|Graphics.TOP);
                    else if(pikocX>160&&pikocX<190)g.drawString("Now Press ----- (3)", 15, 199, Graphics.LEFT|Graphics.TOP);
                    else if(pikocX>80&&pikocX<130)g.drawString("Now Press --- (2)", 15, 199, Graphics.LEFT|Graphics.TOP);
                    levelUpPending=true;
                    scoreText="Score="+score;
                    henText="Hen="+henCount;

                }
                // At 85 hens levelIndex is set straight to 3.
                if(henCount==85)
                {
                    g.drawImage(skyImage, 0, 0, 0);
                    g.drawImage(hupImage, 0, getHeight()-260, 20);
                    g.drawImage(kingImage, 0, getHeight()-180, 20);
                    g.drawImage(godImage, 0, getHeight()-90, 20);
                    levelIndex=3;
                    timeLeft=101;
                    g.setColor (0,64,128);
                    g.fillRect (8, 120, getWidth()-15, 125);
                    g.setColor (0,0xC9,0xFF);
                    g.fillRect (11,123, getWidth()-21, 119);
                    g.setColor (0,0,0);
                    g.fillRect (11,123, getWidth()-21, 22);
                    g.fillRect (11,220, getWidth()-21, 22);
                    g.setColor (255,255,255);
                    g.drawString("Expert Level Up", 15, 122, Graphics.LEFT|Graphics.TOP);
                    g.drawString("For Menu Press  (9)", 45, 221, Graphics.LEFT|Graphics.TOP);
                    g.setColor (0,0,0);
                    g.drawString("Start next Mission", 15, 145, Graphics.LEFT|Graphics.TOP);
                    g.drawString("Hard Level by", 15, 163, Graphics.LEFT|Graphics.TOP);
                    String[]helptext={"Free Hit..","Free Hit...","Free Hit....","Free Hit....."};
                    g.drawString(helptext[frameIndex], 15, 181, Graphics.LEFT|Graphics.TOP);
                    if(pikocX>2&&pikocX<50)g.drawString("Now Press ---- (1)", 15, 199, Graphics.LEFT|Graphics.TOP);
                    else if(pikocX>160&&pikocX<190)g.drawString("Now Press ----- (3)", 15, 199, Graphics.LEFT|Graphics.TOP);
                    else if(pikocX>80&&pikocX<130)g.drawString("Now Press --- (2)", 15, 199, Graphics.LEFT|Graphics.TOP);
                    levelUpPending=true;
                    scoreText="Score="+score;
                    henText="Hen="+henCount;

                }
                // At 135 hens the overlay reads as a final one and levelIndex is left as it is.
                if(henCount==135)
                {
                    g.drawImage(skyImage, 0, 0, 0);
                    g.drawImage(hupImage, 0, getHeight()-260, 20);
                    g.drawImage(kingImage, 0, getHeight()-180, 20);
                    g.drawImage(godImage, 0, getHeight()-90, 20);
                    timeLeft=101;
                    g.setColor (0,64,128);
                    g.fillRect (8, 120, getWidth()-15, 125);
                    g.setColor (0,0xC9,0xFF);
                    g.fillRect (11,123, getWidth()-21, 119);
                    g.setColor (0,0,0);
                    g.fillRect (11,123, getWidth()-21, 22);
                    g.fillRect (11,220, getWidth()-21, 22);
                    g.setColor (255,255,255);
                    g.drawString("Congratulations !", 15, 122, Graphics.LEFT|Graphics.TOP);
                    g.drawString("For Menu Press  (9)", 45, 221, Graphics.LEFT|Graphics.TOP);
                    g.setColor (0,0,0);
                    g.drawString("Start your Mission", 15, 145, Graphics.LEFT|Graphics.TOP);
                    g.drawString("in other area by", 15, 163, Graphics.LEFT|Graphics.TOP);
                    String[]helptext={"Free Hit..","Free Hit...","Free Hit....","Free Hit....."};
                    g.drawString(helptext[frameIndex], 15, 181, Graphics.LEFT|Graphics.TOP);
                    if(pikocX>2&&pikocX<50)g.drawString("Now Press ---- (1)", 15, 199, Graphics.LEFT|Graphics.TOP);
                    else if(pikocX>160&&pikocX<190)g.drawString("Now Press ----- (3)", 15, 199, Graphics.LEFT|Graphics.TOP);
                    else if(pikocX>80&&pikocX<130)g.drawString("Now Press --- (2)", 15, 199, Graphics.LEFT|Graphics.TOP);
                    levelUpPending=true;
                    scoreText="Score="+score;
                    henText="Hen="+henCount;

                }
                break;
            }

            // States 7 and 8 draw nothing, and handleLeftSoftKey has an empty branch for 7.
            case 8:{

                break;
            }
            case 7:{

                break;
            }
            // Main menu with row 0 (START or RESUME) highlighted. Cases 0 to 4 share one layout
            // and differ only in which row gets the green font and the icon, so a layout change
            // must be made in all five.
            case 0:{
                g.setColor(255,255,255);
                g.fillRect(0, 0, screenWidth,screenHeight);
                // Draw menus
                g.drawImage(backgroundImage, halfWidth, halfHeight, 3);

                g.drawImage(iconImage, 20, 80, 20);
                // Showing the menu with a resumable round clears inGame and inLevelScreen so
                // number keys move the highlight.
                if(resumeAvailable){
                    inGame=false;
                    inLevelScreen=false;
                    // x centres the label: e.g. with a 10-px charWidth, RESUME (6 characters) on a
                    // 240-wide screen starts at (240 - 60) / 2 = 90.
                    textRenderer.drawText(fontSmallGreen, currentGraphics, resumeLabel, (screenWidth - (BitmapFont.charWidth * resumeLabel.length()))/2, 95, 20);
                }
                else
                    textRenderer.drawText(fontSmallGreen, currentGraphics, startLabel, (screenWidth - (BitmapFont.charWidth * startLabel.length()))/2, 95, 20);
                // Later rows follow at rowSpacing: 130, 165, 200 and 235.
                m=95+rowSpacing;
                if(soundOn)
                    textRenderer.drawText(fontSmallBlue, currentGraphics, soundOnLabel, (screenWidth - (BitmapFont.charWidth * soundOnLabel.length()))/2, m, 20);
                else
                    textRenderer.drawText(fontSmallBlue, currentGraphics, soundOffLabel, (screenWidth - (BitmapFont.charWidth * soundOffLabel.length()))/2, m, 20);

                m=m+rowSpacing;
                textRenderer.drawText(fontSmallBlue, currentGraphics, helpLabel, (screenWidth - (BitmapFont.charWidth * helpLabel.length()))/2, m, 20);
                m=m+rowSpacing;
                // Row 3 reads MENU when a round can be resumed, which leads to the go-to-menu
                // confirm, and ABOUT otherwise.
                if(resumeAvailable)
                    textRenderer.drawText(fontSmallBlue, currentGraphics, menuLabel, (screenWidth - (BitmapFont.charWidth * menuLabel.length()))/2, m, 20);
                else
                    textRenderer.drawText(fontSmallBlue, currentGraphics, aboutLabel, (screenWidth - (BitmapFont.charWidth * aboutLabel.length()))/2, m, 20);
                m=m+rowSpacing;
                textRenderer.drawText(fontSmallBlue, currentGraphics, exitLabel, (screenWidth - (BitmapFont.charWidth * exitLabel.length()))/2, m, 20);

                break;
            }
            // Row 1, the sound toggle, highlighted.
            case 1:{
                g.setColor(255,255,255);
                g.fillRect(0, 0, screenWidth,screenHeight);
                g.drawImage(backgroundImage, halfWidth, halfHeight, 3);
                // Draw menus
                if(resumeAvailable)
                    textRenderer.drawText(fontSmallBlue, currentGraphics, resumeLabel, (screenWidth - (BitmapFont.charWidth * resumeLabel.length()))/2, 95, 20);
                else
                    textRenderer.drawText(fontSmallBlue, currentGraphics, startLabel, (screenWidth - (BitmapFont.charWidth * startLabel.length()))/2, 95, 20);
                m=95+rowSpacing;

                // The icon sits 15 px above the highlighted row's y.
                g.drawImage(iconImage, 20, m-15, 20);
                if(soundOn)
                    textRenderer.drawText(fontSmallGreen, currentGraphics, soundOnLabel, (screenWidth - (BitmapFont.charWidth * soundOnLabel.length()))/2, m, 20);
                else
                    textRenderer.drawText(fontSmallGreen, currentGraphics, soundOffLabel, (screenWidth - (BitmapFont.charWidth * soundOffLabel.length()))/2, m, 20);


                m=m+rowSpacing;
                textRenderer.drawText(fontSmallBlue, currentGraphics, helpLabel, (screenWidth - (BitmapFont.charWidth * helpLabel.length()))/2, m, 20);
                m=m+rowSpacing;
                if(resumeAvailable)
                    textRenderer.drawText(fontSmallBlue, currentGraphics, menuLabel, (screenWidth - (BitmapFont.charWidth * menuLabel.length()))/2, m, 20);
                else
                    textRenderer.drawText(fontSmallBlue, currentGraphics, aboutLabel, (screenWidth - (BitmapFont.charWidth * aboutLabel.length()))/2, m, 20);
                m=m+rowSpacing;
                textRenderer.drawText(fontSmallBlue, currentGraphics, exitLabel, (screenWidth - (BitmapFont.charWidth * exitLabel.length()))/2, m, 20);

                break;
            }
            // Row 2, HELP, highlighted.
            case 2:{
                g.setColor(255,255,255);
                g.fillRect(0, 0, screenWidth,screenHeight);
                g.drawImage(backgroundImage, halfWidth, halfHeight, 3);
                // Draw menus
                if(resumeAvailable)
                    textRenderer.drawText(fontSmallBlue, currentGraphics, resumeLabel, (screenWidth - (BitmapFont.charWidth * resumeLabel.length()))/2, 95, 20);
                else
                    textRenderer.drawText(fontSmallBlue, currentGraphics, startLabel, (screenWidth - (BitmapFont.charWidth * startLabel.length()))/2, 95, 20);
                m=95+rowSpacing;
                if(soundOn)
                    textRenderer.drawText(fontSmallBlue, currentGraphics, soundOnLabel, (screenWidth - (BitmapFont.charWidth * soundOnLabel.length()))/2, m, 20);
                else
                    textRenderer.drawText(fontSmallBlue, currentGraphics, soundOffLabel, (screenWidth - (BitmapFont.charWidth * soundOffLabel.length()))/2, m, 20);
                m=m+rowSpacing;

                g.drawImage(iconImage, 20, m-15, 20);
                textRenderer.drawText(fontSmallGreen, currentGraphics, helpLabel, (screenWidth - (BitmapFont.charWidth * helpLabel.length()))/2, m, 20);
                m=m+rowSpacing;
                if(resumeAvailable)
                    textRenderer.drawText(fontSmallBlue, currentGraphics, menuLabel, (screenWidth - (BitmapFont.charWidth * menuLabel.length()))/2, m, 20);
                else
                    textRenderer.drawText(fontSmallBlue, currentGraphics, aboutLabel, (screenWidth - (BitmapFont.charWidth * aboutLabel.length()))/2, m, 20);
                m=m+rowSpacing;
                textRenderer.drawText(fontSmallBlue, currentGraphics, exitLabel, (screenWidth - (BitmapFont.charWidth * exitLabel.length()))/2, m, 20);



                break;
            }
            // Row 3, ABOUT or MENU, highlighted.
            case 3:{
                g.setColor(255,255,255);
                g.fillRect(0, 0, screenWidth,screenHeight);
                g.drawImage(backgroundImage, halfWidth, halfHeight, 3);
                // Draw menus
                if(resumeAvailable)
                    textRenderer.drawText(fontSmallBlue, currentGraphics, resumeLabel, (screenWidth - (BitmapFont.charWidth * resumeLabel.length()))/2, 95, 20);
                else
                    textRenderer.drawText(fontSmallBlue, currentGraphics, startLabel, (screenWidth - (BitmapFont.charWidth * startLabel.length()))/2, 95, 20);
                m=95+rowSpacing;
                if(soundOn)
                    textRenderer.drawText(fontSmallBlue, currentGraphics, soundOnLabel, (screenWidth - (BitmapFont.charWidth * soundOnLabel.length()))/2, m, 20);
                else
                    textRenderer.drawText(fontSmallBlue, currentGraphics, soundOffLabel, (screenWidth - (BitmapFont.charWidth * soundOffLabel.length()))/2, m, 20);
                m=m+rowSpacing;
                textRenderer.drawText(fontSmallBlue, currentGraphics, helpLabel, (screenWidth - (BitmapFont.charWidth * helpLabel.length()))/2, m, 20);
                m=m+rowSpacing;
                g.drawImage(iconImage, 20, m-15, 20);
                if(resumeAvailable)
                    textRenderer.drawText(fontSmallGreen, currentGraphics, menuLabel, (screenWidth - (BitmapFont.charWidth * menuLabel.length()))/2, m, 20);
                else
                    textRenderer.drawText(fontSmallGreen, currentGraphics, aboutLabel, (screenWidth - (BitmapFont.charWidth * aboutLabel.length()))/2, m, 20);
                m=m+rowSpacing;
                textRenderer.drawText(fontSmallBlue, currentGraphics, exitLabel, (screenWidth - (BitmapFont.charWidth * exitLabel.length()))/2, m, 20);

                break;
            }
            // Row 4, EXIT, highlighted.
            case 4:{
                g.setColor(255,255,255);
                g.fillRect(0, 0, screenWidth,screenHeight);
                g.drawImage(backgroundImage, halfWidth, halfHeight, 3);
                // Draw menus
                if(resumeAvailable)
                    textRenderer.drawText(fontSmallBlue, currentGraphics, resumeLabel, (screenWidth - (BitmapFont.charWidth * resumeLabel.length()))/2, 95, 20);
                else
                    textRenderer.drawText(fontSmallBlue, currentGraphics, startLabel, (screenWidth - (BitmapFont.charWidth * startLabel.length()))/2, 95, 20);
                m=95+rowSpacing;
                if(soundOn)
                    textRenderer.drawText(fontSmallBlue, currentGraphics, soundOnLabel, (screenWidth - (BitmapFont.charWidth * soundOnLabel.length()))/2, m, 20);
                else
                    textRenderer.drawText(fontSmallBlue, currentGraphics, soundOffLabel, (screenWidth - (BitmapFont.charWidth * soundOffLabel.length()))/2, m, 20);
                m=m+rowSpacing;
                textRenderer.drawText(fontSmallBlue, currentGraphics, helpLabel, (screenWidth - (BitmapFont.charWidth * helpLabel.length()))/2, m, 20);
                m=m+rowSpacing;
                if(resumeAvailable)
                    textRenderer.drawText(fontSmallBlue, currentGraphics, menuLabel, (screenWidth - (BitmapFont.charWidth * menuLabel.length()))/2, m, 20);
                else
                    textRenderer.drawText(fontSmallBlue, currentGraphics, aboutLabel, (screenWidth - (BitmapFont.charWidth * aboutLabel.length()))/2, m, 20);

                m=m+rowSpacing;
                g.drawImage(iconImage, 20, m-15, 20);
                textRenderer.drawText(fontSmallGreen, currentGraphics, exitLabel, (screenWidth - (BitmapFont.charWidth * exitLabel.length()))/2, m, 20);
                break;
            }
            // Level select; inLevelScreen makes UP, DOWN and keys 2 and 8 change levelIndex
            // instead of screenState.
            case 5:{
                inLevelScreen = true;
                // Draw menus
                g.drawImage(backgroundImage, halfWidth, halfHeight, 3);


                // The current level's name is drawn green and the others blue, on rows 90, 135,
                // 180 and 225.
                if(levelIndex==0)
                    textRenderer.drawText(fontSmallGreen, currentGraphics, indiaLabel, (screenWidth - (BitmapFont.charWidth * indiaLabel.length()))/2, 90, 20);
                else
                    textRenderer.drawText(fontSmallBlue, currentGraphics, indiaLabel, (screenWidth - (BitmapFont.charWidth * indiaLabel.length()))/2, 90, 20);

                // Rows step by menuRowSpacing, 45 px.
                m=90+menuRowSpacing;
                if(levelIndex==1)
                    textRenderer.drawText(fontSmallGreen, currentGraphics, thailandLabel, (screenWidth - (BitmapFont.charWidth * thailandLabel.length()))/2, m, 20);
                else
                    textRenderer.drawText(fontSmallBlue, currentGraphics, thailandLabel, (screenWidth - (BitmapFont.charWidth * thailandLabel.length()))/2, m, 20);

                m=m+menuRowSpacing;
                if(levelIndex==2)
                    textRenderer.drawText(fontSmallGreen, currentGraphics, chinaLabel, (screenWidth - (BitmapFont.charWidth * chinaLabel.length()))/2, m, 20);
                else
                    textRenderer.drawText(fontSmallBlue, currentGraphics, chinaLabel, (screenWidth - (BitmapFont.charWidth * chinaLabel.length()))/2, m, 20);

                m=m+menuRowSpacing;
                if(levelIndex==3)
                    textRenderer.drawText(fontSmallGreen, currentGraphics, southAfricaLabel, (screenWidth - (BitmapFont.charWidth * southAfricaLabel.length()))/2, m, 20);
                else
                    textRenderer.drawText(fontSmallBlue, currentGraphics, southAfricaLabel, (screenWidth - (BitmapFont.charWidth * southAfricaLabel.length()))/2, m, 20);

                g.setFont(Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
                g.setColor (128,0,0);
                // Label for the right soft key, which returns to the main menu.
                g.drawString("Menu", 190, this.screenHeight - this.fontOffset, Graphics.LEFT|Graphics.TOP);

                break;
            }
            // Warning screen: clearing running only matters to the idle watcher thread; each paint
            // schedules a 2.5-second timer that moves 10 to 0 and clears paused.
            case 10: {
                running = false;
                g.drawImage(warningImage, halfWidth, halfHeight, 3);
                scheduleScreenChange(1,2);
                break;
            }
            // Help or about popup; inPopup keeps number keys 2 and 8 from changing screenState.
            case 85:{
                inPopup = true;
                // Draw menus
                g.drawImage(backgroundImage, halfWidth, halfHeight, 3);
                popup.paint(currentGraphics);
                break;
            }
            // Confirm screen reached from the MENU row: the left soft key (Yes) ends the paused
            // round and clears resume, while the right soft key (No) returns to the menu and keeps
            // it.
            case 12:{

                g.drawImage(backgroundImage, halfWidth, halfHeight, 3);
                g.setFont(Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
                goToMenuText = "Go To Main Menu?";
                g.setColor(0, 16, 32);
                g.drawString(goToMenuText, screenWidth / 2, screenHeight / 2 - this.fontOffset, Graphics.HCENTER | Graphics.TOP);
                g.setColor (128,0,0);
                // Yes and No sit at the left and right of the bottom, over the soft keys that
                // answer them.
                g.drawString("Yes", 3, this.screenHeight - this.fontOffset, Graphics.LEFT|Graphics.TOP);
                g.drawString("No", 215, this.screenHeight - this.fontOffset, Graphics.LEFT|Graphics.TOP);

                break;
            }
            default:{
                break;
            }


        }
    }
    /*****************************************************************************************/
    /*              This Method Listens Key Input For Different Game Control                 */
    /*****************************************************************************************/
    public final void keyPressed(int keyCode) {
        // Stored first so the game thread can replay a held key on each step until keyReleased
        // clears it.
        lastKeyCode = keyCode;
        handleKeyCode(keyCode);
    }

    /**
     * Handles one key. Number keys act in the first switch and then return; -7 runs the right soft
     * key handler and returns, while -6 runs the left one and goes on to the game-action switch.
     * Called from keyPressed and from the game thread.
     */
    public final void handleKeyCode(int keyCode) {
        // Every key is dropped until the warning timer clears paused, about five seconds after the
        // splash first paints.
        if(paused)
        {
            return;
        }
        switch (keyCode) {
            case Canvas.KEY_NUM2:
                // Moves the main-menu highlight up while no mode flag is set and the state is not
                // 12. From row 0, 0 - 1 gives -1, which wraps to 4.
                if(!inGame&&!inLevelScreen&&!inWarning&&!roundOver&&!inPopup&&screenState!=12){
                    if(screenState!=-1)
                        screenState--;
                    if(screenState==-1)
                        screenState=4;
                    repaint();
                }
                // In play, key 2 also moves the selector up 2 px, stopping at y 0.
                if (inGame) {
                    if ( 0 < playerY)
                        playerY -= 2;
                    repaint();
                }
                // Key 2 shoots the upper bird while its x is 81 to 129 and it is not already
                // falling; pikocY 51 blocks a repeat, and break skips the level change below.
                if(inGame&&pikocX>80&&pikocX<130&&pikocY==50){pikocFiring=true;hitRegistered=true;pikocY=51;break;}
                // On level select, key 2 moves up a level, wrapping from 0 to 3.
                if(levelIndex>0&&screenState==5){
                    levelIndex--;
                }
                else if(screenState==5){
                    levelIndex=3;
                }
                repaint();
                break;
            case Canvas.KEY_NUM8:
                if(!inGame&&!inLevelScreen&&!inWarning&&!roundOver&&!inPopup&&screenState!=12){
                    // Highlight down: from row 4, 4 + 1 gives 5, which wraps to 0.
                    if(screenState!=5)
                        screenState++;
                    if(screenState==5)
                        screenState=0;
                    repaint();
                }
                if (inGame) {
                    // The selector stops 35 px above the bottom; from 260 it climbs in steps of 2
                    // to 286 on a 320 screen.
                    if (playerY < getHeight()-35)
                        playerY += 2;
                    repaint();
                }
                else{
                    // Outside play, key 8 on level select moves down a level, wrapping 3 to 0; in
                    // play the check after this block lets key 8 shoot the lower bird while its x
                    // is 81 to 159.
                    if(screenState==5){
                        if(levelIndex<3)
                            levelIndex++;
                        else
                            levelIndex=0;
                    }
                    repaint();
                }if(inGame&&pikocLeftX>80&&pikocLeftX<160&&pikocLeftY==80){birdFiring=true;hitRegistered=true;pikocLeftY=81;}
                break;
            // Key 4 moves the selector left and shoots the lower bird while its x is 21 to 79 and
            // its y is 80.
            case Canvas.KEY_NUM4: // Left
                if (inGame) {
                    if ( 0 < playerX)
                        playerX -= 2;
                    repaint();
                }
                if(inGame&&pikocLeftX>20&&pikocLeftX<80&&pikocLeftY==80){birdFiring=true;hitRegistered=true;pikocLeftY=81;}
                break;
            // Key 6 moves right, stopping near width minus 15, and shoots the lower bird while its
            // x is 161 to 209.
            case Canvas.KEY_NUM6: // Right
                if (inGame) {
                    if (playerX < getWidth() -15)
                        playerX += 2;
                    repaint();
                }
                if(inGame&&pikocLeftX>160&&pikocLeftX<210&&pikocLeftY==80){birdFiring=true;hitRegistered=true;pikocLeftY=81;}
                break;
            // Keys 1 and 3 only shoot the upper bird, in x 3 to 49 and 161 to 189; outside play
            // they do nothing.
            case Canvas.KEY_NUM1:
                if(inGame&&pikocX>2&&pikocX<50&&pikocY==50){pikocFiring=true;hitRegistered=true;pikocY=51;}
                break;
            case Canvas.KEY_NUM3:
                if(inGame&&pikocX>160&&pikocX<190&&pikocY==50){pikocFiring=true;hitRegistered=true;pikocY=51;}
                break;
            // Key 5 does the same as FIRE.
            case Canvas.KEY_NUM5:
                handleFireAction();
                break;
            // Key 9 acts only while a level-up overlay is showing: it zeroes the run, sets level 0
            // and opens level select, which ends the game thread because the state leaves 6.
            case Canvas.KEY_NUM9:
                if(levelUpPending)
                {
                    levelUpPending = false;
                    inGame = false;
                    levelIndex=0;
                    timeLeft=101;
                    henCount=0;
                    score=0;
                    screenState = 5;
                    repaint();
                }
                break;
            default:
                break;
        }

        // Handle soft keys (left -6, right -7)

        if (keyCode == -6) {
            // After the left soft key, handling continues into the game-action switch below.
            handleLeftSoftKey();

        }
        // The right soft key ends handling here.
        if (keyCode == -7) {
            handleRightSoftKey();
            return;
        }

        // The number keys were handled above; where a keypad also maps them to game actions,
        // going on would act on them twice.
        if (keyCode >= Canvas.KEY_NUM0 && keyCode <= Canvas.KEY_NUM9)
            return;

        // Directional and FIRE game actions, for keys that are neither number keys nor the right
        // soft key.
        switch (getGameAction(keyCode)) {
            case Canvas.UP:
                // UP outside play and level select: in a popup it scrolls the pager, on the
                // confirm screen it does nothing, otherwise it moves the menu highlight with the
                // same -1 to 4 wrap as key 2.
                if(!inGame&&!inLevelScreen&&!roundOver){
                    if(screenState==85){
                        popup.scrollUp();
                        repaint();
                    }
                    else if(screenState==-5){
                        popup.scrollUp();
                        repaint();
                    }
                    else if(screenState!=12){
                        // The confirm screen (12) ignores UP, so its Yes/No answer only comes from
                        // the soft keys.
                        if(screenState!=-1)
                            screenState--;
                        if(screenState==-1)
                            screenState=4;

                    }

                    repaint();
                }
                else{
                    // On level select this moves up a level, wrapping 0 to 3; in play the block
                    // below also moves the selector.
                    if(levelIndex>0&&screenState==5){
                        levelIndex--;
                    }
                    else if(screenState==5){
                        levelIndex=3;
                    }
                    repaint();
                }

                // In play UP moves the selector up 2 px, stopping at 0; unlike key 2 it does not
                // shoot.
                if (inGame) {
                    if ( 0 < playerY)
                        playerY -= 2;
                    repaint();
                }
                break;
            case Canvas.DOWN:
                // DOWN mirrors UP: the pager scrolls in popups, the highlight moves down with 5
                // wrapping to 0, level select moves down a level, and in play the selector moves
                // down 2 px.
                if(!inGame&&!inLevelScreen&&!roundOver){
                    if(screenState==85){
                        popup.scrollDown();
                        repaint();
                    }
                    else if(screenState==-5){
                        popup.scrollDown();
                        repaint();
                    }
                    else if(screenState!=12){
                        if(screenState!=5)
                            screenState++;
                        if(screenState==5)
                            screenState=0;
                    }
                    repaint();
                }
                else{
                    if(screenState==5){
                        if(levelIndex<3)
                            levelIndex++;
                        else
                            levelIndex=0;
                    }
                    repaint();
                }
                if (inGame) {
                    if (playerY < getHeight()-35)
                        playerY += 2;
                    repaint();
                }
                break;
            // LEFT and RIGHT only move the selector, within the same bounds as keys 4 and 6, and
            // do not shoot.
            case Canvas.LEFT:
                if (inGame) {
                    if ( 0 < playerX)
                        playerX -= 2;
                    repaint();
                }
                break;
            case Canvas.RIGHT:
                if (inGame) {
                    if (playerX < getWidth() -15)
                        playerX += 2;
                    repaint();
                }
                break;
            // FIRE goes to handleFireAction in any state; only the states it lists react.
            case Canvas.FIRE:
                handleFireAction();
                break;
            case Canvas.GAME_A:
                break;
            case Canvas.GAME_C:
                break;
            default:
                break;
        }
    }

    /**
     * Stops the game thread's key repeat.
     */
    public final void keyReleased(int keyCode) {
        lastKeyCode = 0;
    }

    /**
     * Acts on FIRE and key 5 by screen: on the menu it starts, resumes, toggles sound or opens
     * popups; on popups it moves on; in play it tests the selector's centre against the current
     * level's hit zones; on level select it starts a fresh round.
     */
    private void handleFireAction() {

        if(screenState==0){ // Main Menu
            // Resume: continues the left round with score, hens and sprite positions kept, by
            // starting a new game thread.
            if(resumeAvailable) {
                resumeAvailable=false;
                inGame = true;
                screenState = 6; // Game Screen

                // Game loop. Each step shows every sprite, moves each by its fixed speed and wraps
                // it at its edge, then sets frameIndex to 1, 2 and 3 with a repaint and a 100 ms
                // sleep each, about 300 ms per step, and replays any held key.
                gameThread = new Thread() {
                    public void run() {
                        // Runs only while the state is 6 and this thread is still gameThread, so
                        // starting a new loop makes an older one exit at its next check.
                        while (screenState==6 && gameThread == this) {
                            leftBigHenVisible=true;
                            rightBigHenVisible=true;
                            leftHenVisible=true;
                            leftSmallHenVisible=true;
                            rightSmallHenVisible=true;
                            pikocVisible=true;
                            birdVisible=true;

                            // Hens move 1 or 2 px per step, going right when their field grows and
                            // left when it shrinks.
                            bigHenX = bigHenX - 1;
                            bigHenLeftX = bigHenLeftX - 1;
                            henLeftX = henLeftX - 1;
                            leftHenX = leftHenX - 2;
                            birdX = birdX - 4;
                            bigHenRightX=bigHenRightX + 2;
                            bigLeftHenX=bigLeftHenX - 2;
                            leftSmallHenX=leftSmallHenX + 2;
                            rightSmallHenX=rightSmallHenX - 2;
                            // Birds move 10 px per step, five times faster than the quickest hens.
                            pikocX=pikocX-10;pikocLeftX=pikocLeftX+10;
                            // A falling bird drops 10 px per step; otherwise y snaps back to the
                            // flying height, 50 upper and 80 lower, which re-arms the number-key
                            // shots.
                            if(pikocFiring)pikocY=pikocY+10;else pikocY=50;
                            if(birdFiring)pikocLeftY=pikocLeftY+10;else pikocLeftY=80;
                            sceneTick = sceneTick + 8;
                            // Wrap rules: a sprite leaving one edge reappears at the other, e.g.
                            // the upper bird goes from -60 to 240, the lower bird from 250 to -50,
                            // a right-moving hen from 242 to -120.
                            if(bigHenX < -240)
                                bigHenX = 240;
                            if(bigHenLeftX < -240)
                                bigHenLeftX = 240;
                            if(henLeftX < -240)
                                henLeftX = 240;
                            if(leftHenX < -50)
                                leftHenX = 240;
                            if(bigHenRightX > 240)
                                bigHenRightX = -120;
                            if(bigLeftHenX < -50)
                                bigLeftHenX = 240;
                            if(leftSmallHenX > 260)
                                leftSmallHenX = -120;
                            if(rightSmallHenX < -30)
                                rightSmallHenX = 240;
                            if(pikocX < -50)
                                pikocX = 240;
                            // A falling bird that passes 244 restarts at y 20 (upper) or 40
                            // (lower) while still marked as falling.
                            if(pikocY > 244)
                                pikocY = 20;
                            if(pikocLeftX > 240)
                                pikocLeftX = -50;
                            if(pikocLeftY > 244)
                                pikocLeftY = 40;
                            if(sceneTick > 260)
                                sceneTick = -10;


                            // Runs three times per step as frameIndex goes 1, 2, 3; it is then
                            // reset to 0 for the next step.
                            while (frameIndex<3 && gameThread == this) {
                                frameIndex++;

                                repaint();
                                try {
                                    Thread.sleep(100);
                                }
                                catch(InterruptedException e) { }
                            }
                            frameIndex=0;
                            // Replays the held key once per step, so holding key 4 moves the
                            // selector about 2 px every 300 ms; this runs on the game thread, not
                            // the UI thread.
                            if (lastKeyCode != 0) handleKeyCode(lastKeyCode);

                        }

                    }
                };
                gameThread.start();
            }
            else{
            // A fresh start goes first to the virus popup; FIRE or the left soft key there leads
            // on to level select.
            screenState = -5;
            popupTitle="VIRUS";
            virusText="You have probably heard news reports about bird flu ( also called avian flu ).\n\nWhat is bird flu ?\n\nAvian flu is caused by a form of influenza virus that usually only infects birds and sometimes infects pigs.people who have become sick or died from the bird flu had direct contact with infected bird.The strain of bird flu that has infected people in Asia and the Middle East recently is called H5N1. H5N1 is one of the strains  that are dangerous to birds.The people who became infected with the H5N1 strain of avian flu caught it directly from birds. H5N1 cannot be spread from person to person.\n\nWhy are people so worried about it ?\n\nExperts are concerned that the H5N1 strain of bird flu could mutate (change) into a new form that can spread fromperson to person. This has happened in past flu outbreaks and has caused what is known as a pandemic.\n\n A pandemic is a global outbreak of flu that causes a serious illness in people and spreads quickly throughout populations.Vaccines can help keep a virus infection from spreading and causing a pandemic.\n\n Although there is no vaccine for the H5N1 flu virus right now, scientists are working on one.";

            // A new pager is built each time the popup opens.
            popup = new TextPager(this, midlet, virusText);
            }
            repaint();
        }
        else if(screenState==1){ // SOUND SETTINGS
            // Toggles the soundOn flag together with Big2's sound.
            if(soundOn){
                soundOn=false;
                Big2.stopSound();
            }
            else{
                soundOn=true;
                Big2.startSound();
            }
            repaint();
        }
        else if(screenState==2){//HELP Section
            // HELP opens a popup in state 85; popupTitle sends its close back to row 2.
            popupTitle="HELP";
            popupText="--Introduction--\n\nThe Objective of the player is to prevent the environment from Bird Flue attack. So as a player, you have to fire Bird-Flue attacked hens and prevent the harmful attacks for the human beings.\n\nThe game has 4 different levels of game playing.\n\nBeginner \nIntermediate\nExpert\nHard\n\nYou can start playing the bird flu game anywhere within four countries; there are India, Thailand, China, and South Africa. \n\nYou can complete your mission for the beginner level, you have to fire 15 birds/hens within 100 seconds in anywhere within four countries, then you will be allowed to move next level.\n\nYou can complete your mission for the Intermediate level, you have to fire another 30 birds/hens (Total 45) within 100 seconds, and then you will be allowed to move next level.\n\nYou can complete your mission for the Expert level, you have to fire another 40 birds/hens (Total 85) within 100 seconds, and then you will be allowed to move next level.\n\nYou can complete your mission for the Hard level, you have to fire another 50 birds/hens (Total 135) within 100 seconds, then you will be save the environment as well as you will allowed to move next area for destroy the bird flu virus for save another environment.\n\nIn India, Game playing is easier. To destroy the hen you can hit either head portion or any part of the body, but not in legs & tails.\n\nIn Thailand, bit tougher, to destroy the hen you can hit either neck portion or any part of the body, but not in head, legs & tails.\n\nIn China, tougher, to destroy the hen you can hit any part of the body, but not in head, neck, legs, & tails.\n\nIn South Africa, toughest, to destroy the hen you can hit the center of the body, but not in head, neck, legs, & tails.\n\nRemember, every successful hit will give you 10 points otherwise u will loose 5 points.\n\nSo start your mission to save the environment from Bird-Flue.\n\nBest of luck!\n\n --Navigation--\n\nThe game can be played using Left, Right, Up, Down & Select soft key. Player may use the following navigation key for alternate.\n\n2 - UP\n4 - LEFT\n6 - RIGHT\n8 - DOWN\n5 - OK\n9 - MENU\nYou can select the position for firing using respective keys.\n\nTo destroy upper birds, those are flying from right to left; you have to press '1', '2' or '3' keys respectively according to position.\n\nTo fire bird, press '1' key while the bird is in LEFT position.\nTo fire bird, press '3' key while the bird is in RIGHT position.\nTo fire bird, press '2' key while the bird is in MIDDLE position.\n\nTo destroy lower birds, those are flying from left to right; you have to press '4', '8', or'6' keys  respectively according to position.\n\nTo fire bird, press '4' key while the bird is in LEFT position.\nTo fire bird, press '6' key while the bird is in RIGHT position.\nTo fire bird, press '8' key while the bird is in MIDDLE position.\n\n--In Case loose the Game--\n\nWhile the player cant complete the mission within time frame, he will get some message like this:\nFirst u shows the number of birds/hens hitted, with corresponding scores.\nThen the massage :\nYour environments are in still danger. Do not go away before saving your nation! Take another try.\nThe command button should like: yes/no\nIf yes then continue otherwise menu and exit.\n\n--After successful completion--\n\nCongratulation! for saving your environments\nNow your nation is full out of danger. The Brave man, you can start your mission in other area to save their lives.\nBest wishes!\nYou can continue your mission for another area by Free Hit.... according to there displaying keys, Otherwise you can press by 9 for go back to menu.";
            popup = new TextPager(this, midlet, popupText);
            screenState = 85;
            repaint();
        }
        else if(screenState==3){//ABOUT Section
            // With a resumable round this row reads MENU and opens the confirm screen; otherwise
            // it shows the credits popup.
            if(resumeAvailable){

                    screenState=12;
            }
            else{
                popupTitle="ABOUT";
                popupText=creditsText;
                popup = new TextPager(this, midlet, popupText);
                screenState=85;
            }
            repaint();

        }
        else if(screenState==-5){
            // FIRE on the virus popup goes to level select.
            screenState=5;
            repaint();
        }
        else if(screenState==85){ // Pop up Screen
            inPopup=false;
            // Returns to the menu row the popup came from.
            if (popupTitle.equals("HELP"))
                screenState = 2;
            else
                screenState = 3;
            repaint();
        }
        else if(screenState==6)// Shooting
        {
            // Hit test in play. Birds are tested at their image centres on fixed rows 50 and 80;
            // hens at their centres, with tops matching the heights paint draws them at.
            int pikocArrowX = pikocX + birdFrames[0].getWidth()/2;
            int pikocArrowY = 50 + birdFrames[0].getHeight()/2;
            int pikocLeftArrowX = pikocLeftX + birdLeftFrames[0].getWidth()/2;
            int pikocLeftArrowY = 80 + birdLeftFrames[0].getHeight()/2;
            // Sizes come from the first frame of the big-right and small-left strips and are used
            // for every big and every small hen, so all frames of those strips should share one
            // size.
            int bigHenWidth = bigHenRightFrames[0].getWidth();
            int bigHenHeight = bigHenRightFrames[0].getHeight();
            int bigLeftHenCX = bigLeftHenX + bigHenWidth/2;
            int bigLeftHenTop = getHeight()-70;
            int bigLeftHenCY = bigLeftHenTop + bigHenHeight/2;
            int bigLeftHenBottom = bigLeftHenTop + bigHenHeight;
            // The aim point is the selector's centre, not its corner.
            int shootingTargetX = playerX+selectorImage.getWidth()/2;
            int shootingTargetY = playerY+selectorImage.getHeight()/2;
            int bigHenCX = bigHenRightX + bigHenWidth/2;
            int bigHenTop = getHeight()-100;
            int bigHenCY = bigHenTop + bigHenHeight/2;
            int bigHenBottom = bigHenTop + bigHenHeight;
            int leftHenCX = leftHenX + bigHenWidth/2;
            int leftHenTop = getHeight()-140;
            int leftHenCY = leftHenTop + bigHenHeight/2;
            int leftHenBottom = leftHenTop + bigHenHeight;
            int smallHenWidth = henLeftFrames[0].getWidth();
            int smallHenHeight = henLeftFrames[0].getHeight();
            int leftSmallHenCX = leftSmallHenX + smallHenWidth/2;
            int leftSmallHenTop = getHeight()-160;
            int leftSmallHenCY = leftSmallHenTop + smallHenHeight/2;
            int leftSmallHenBottom = leftSmallHenTop + smallHenHeight;
            int rightSmallHenCX = rightSmallHenX + smallHenWidth/2;
            int rightSmallHenTop = getHeight()-170;
            int rightSmallHenCY = rightSmallHenTop + smallHenHeight/2;
            int rightSmallHenBottom = rightSmallHenTop + smallHenHeight;
            // Each level tests a hit region first and only if that fails a miss region around it;
            // a shot outside both changes nothing. All comparisons are strict, so a point on an
            // edge counts as neither, and one shot can hit several hens.
            if(levelIndex==0){
                if(leftBigHenVisible){
                    // Level 0: a hit is the body box (x from cx-15 to cx+13, y from cy-4 to cy+14)
                    // or the head strip on the left from the top down to cy-7. E.g. aim at (cx,
                    // cy) is a hit; aim at (cx-18, cy) lies in the left miss strip and costs 5
                    // points.
                    if((bigLeftHenCX-15<shootingTargetX&&bigLeftHenCX+13>shootingTargetX&&bigLeftHenCY-4<shootingTargetY&&bigLeftHenCY+14>shootingTargetY)
                            ||(bigLeftHenCX-15<shootingTargetX&&bigLeftHenCX-3>shootingTargetX&&bigLeftHenTop<shootingTargetY&&bigLeftHenCY-7>shootingTargetY)){leftBigHenHit=true;hitRegistered=true;repaint();}
                    else if((bigLeftHenCX-21<shootingTargetX&&bigLeftHenCX-15>shootingTargetX&&bigLeftHenTop<shootingTargetY&&bigLeftHenBottom>shootingTargetY)
                            ||(bigLeftHenCX-15<shootingTargetX&&bigLeftHenCX+13>shootingTargetX&&bigLeftHenCY+14<shootingTargetY&&bigLeftHenBottom>shootingTargetY)
                            ||(bigLeftHenCX+13<shootingTargetX&&bigLeftHenCX+22>shootingTargetX&&bigLeftHenTop<shootingTargetY&&bigLeftHenBottom>shootingTargetY))
                        missRegistered =true;
                }
                // The right-moving big hen's head strip lies right of its centre (cx to cx+13), as
                // it faces the other way.
                if(rightBigHenVisible){
                    if((bigHenCX-13<shootingTargetX&&bigHenCX+13>shootingTargetX&&bigHenCY-10<shootingTargetY&&bigHenCY+14>shootingTargetY)
                            ||(bigHenCX<shootingTargetX&&bigHenCX+13>shootingTargetX&&bigHenTop<shootingTargetY&&bigHenCY-7>shootingTargetY)){rightBigHenHit=true;hitRegistered=true;repaint();}
                    else if((bigHenCX-21<shootingTargetX&&bigHenCX-15>shootingTargetX&&bigHenTop<shootingTargetY&&bigHenBottom>shootingTargetY)
                            ||(bigHenCX-15<shootingTargetX&&bigHenCX+13>shootingTargetX&&bigHenCY+14<shootingTargetY&&bigHenBottom>shootingTargetY)
                            ||(bigHenCX+13<shootingTargetX&&bigHenCX+22>shootingTargetX&&bigHenTop<shootingTargetY&&bigHenBottom>shootingTargetY))
                        missRegistered =true;
                }
                // leftHen uses the big-hen size and the same level-0 zones as the left-moving big
                // hen.
                if(leftHenVisible){
                    if((leftHenCX-15<shootingTargetX&&leftHenCX+13>shootingTargetX&&leftHenCY-4<shootingTargetY&&leftHenCY+14>shootingTargetY)
                            ||(leftHenCX-15<shootingTargetX&&leftHenCX-3>shootingTargetX&&leftHenTop<shootingTargetY&&leftHenCY-7>shootingTargetY)){leftHenHit=true;hitRegistered=true;repaint();}
                    else if((leftHenCX-21<shootingTargetX&&leftHenCX-15>shootingTargetX&&leftHenTop<shootingTargetY&&leftHenBottom>shootingTargetY)
                            ||(leftHenCX-15<shootingTargetX&&leftHenCX+13>shootingTargetX&&leftHenCY+14<shootingTargetY&&leftHenBottom>shootingTargetY)
                            ||(leftHenCX+13<shootingTargetX&&leftHenCX+22>shootingTargetX&&leftHenTop<shootingTargetY&&leftHenBottom>shootingTargetY))
                        missRegistered =true;
                }
                if(leftSmallHenVisible){
                    // Small hens use a tighter box, cx-8 to cx+7 by cy-5 to cy+8, with miss strips
                    // 6 px wide on each side and a band below.
                    if((leftSmallHenCX-8<shootingTargetX&&leftSmallHenCX+7>shootingTargetX&&leftSmallHenCY-5<shootingTargetY&&leftSmallHenCY+8>shootingTargetY)
                            ||(leftSmallHenCX-3<shootingTargetX&&leftSmallHenCX+7>shootingTargetX&&leftSmallHenTop<shootingTargetY&&leftSmallHenCY-5>shootingTargetY)){leftSmallHenHit=true;hitRegistered=true;repaint();}
                    else if((leftSmallHenCX-14<shootingTargetX&&leftSmallHenCX-8>shootingTargetX&&leftSmallHenTop<shootingTargetY&&leftSmallHenBottom>shootingTargetY)
                            ||(leftSmallHenCX-8<shootingTargetX&&leftSmallHenCX+7>shootingTargetX&&leftSmallHenCY+8<shootingTargetY&&leftSmallHenBottom>shootingTargetY)
                            ||(leftSmallHenCX+7<shootingTargetX&&leftSmallHenCX+13>shootingTargetX&&leftSmallHenTop<shootingTargetY&&leftSmallHenBottom>shootingTargetY))
                        missRegistered =true;
                }
                if(rightSmallHenVisible){
                    if((rightSmallHenCX-8<shootingTargetX&&rightSmallHenCX+7>shootingTargetX&&rightSmallHenCY-5<shootingTargetY&&rightSmallHenCY+8>shootingTargetY)
                            ||(rightSmallHenCX-3<shootingTargetX&&rightSmallHenCX+7>shootingTargetX&&rightSmallHenTop<shootingTargetY&&rightSmallHenCY-5>shootingTargetY)){rightSmallHenHit=true;hitRegistered=true;repaint();}
                    else if((rightSmallHenCX-14<shootingTargetX&&rightSmallHenCX-8>shootingTargetX&&rightSmallHenTop<shootingTargetY&&rightSmallHenBottom>shootingTargetY)
                            ||(rightSmallHenCX-8<shootingTargetX&&rightSmallHenCX+7>shootingTargetX&&rightSmallHenCY+8<shootingTargetY&&rightSmallHenBottom>shootingTargetY)
                            ||(rightSmallHenCX+7<shootingTargetX&&rightSmallHenCX+13>shootingTargetX&&rightSmallHenTop<shootingTargetY&&rightSmallHenBottom>shootingTargetY))
                        missRegistered =true;
                }
                // Only level 0 lets FIRE hit the birds; on other levels only the number keys shoot
                // them. A bird hit here gets its falling flag without a check of its flying
                // height.
                if(pikocVisible){

                    if(pikocArrowX-14<shootingTargetX&&(pikocArrowX+7)>shootingTargetX&&pikocArrowY-3<shootingTargetY&&(pikocArrowY+6)>shootingTargetY)
                    {
                        pikocFiring=true;
                        hitRegistered=true;
                    }

                }
                if(birdVisible){


                    // The lower bird's box reaches 22 px right of its centre, wider than the upper
                    // bird's 7.
                    if(pikocLeftArrowX-14<shootingTargetX&&(pikocLeftArrowX+22)>shootingTargetX&&pikocLeftArrowY-3<shootingTargetY&&(pikocLeftArrowY+6)>shootingTargetY)
                    {
                        birdFiring=true;
                        hitRegistered=true;
                    }

                }
            }
            else if(levelIndex==1){
                // Level 1: the head strip starts 15 px below the top (8 on small hens and on the
                // right-moving big hen), and the band above it joins the miss region.
                if(leftBigHenVisible){
                    if((bigLeftHenCX-15<shootingTargetX&&bigLeftHenCX+13>shootingTargetX&&bigLeftHenCY-4<shootingTargetY&&bigLeftHenCY+14>shootingTargetY)
                            ||(bigLeftHenCX-15<shootingTargetX&&bigLeftHenCX-3>shootingTargetX&&bigLeftHenTop+15<shootingTargetY&&bigLeftHenCY-7>shootingTargetY)){leftBigHenHit=true;hitRegistered=true;repaint();}
                    else if((bigLeftHenCX-21<shootingTargetX&&bigLeftHenCX-15>shootingTargetX&&bigLeftHenTop<shootingTargetY&&bigLeftHenBottom>shootingTargetY)
                            ||(bigLeftHenCX-15<shootingTargetX&&bigLeftHenCX+13>shootingTargetX&&bigLeftHenCY+14<shootingTargetY&&bigLeftHenBottom>shootingTargetY)
                            ||(bigLeftHenCX+13<shootingTargetX&&bigLeftHenCX+22>shootingTargetX&&bigLeftHenTop<shootingTargetY&&bigLeftHenBottom>shootingTargetY)
                            ||(bigLeftHenCX-15<shootingTargetX&&bigLeftHenCX>shootingTargetX&&bigLeftHenTop<shootingTargetY&&bigLeftHenTop+15>shootingTargetY))
                        missRegistered =true;
                }
                // At level 1 the right-moving big hen is tested with the small-hen box sizes.
                if(rightBigHenVisible){
                    if((bigHenCX-8<shootingTargetX&&bigHenCX+7>shootingTargetX&&bigHenCY-5<shootingTargetY&&bigHenCY+8>shootingTargetY)
                            ||(bigHenCX-3<shootingTargetX&&bigHenCX+7>shootingTargetX&&bigHenTop+8<shootingTargetY&&bigHenCY-5>shootingTargetY)){rightBigHenHit=true;hitRegistered=true;repaint();}
                    else if((bigHenCX-14<shootingTargetX&&bigHenCX-8>shootingTargetX&&bigHenTop<shootingTargetY&&bigHenBottom>shootingTargetY)
                            ||(bigHenCX-8<shootingTargetX&&bigHenCX+7>shootingTargetX&&bigHenCY+8<shootingTargetY&&bigHenBottom>shootingTargetY)
                            ||(bigHenCX+7<shootingTargetX&&bigHenCX+13>shootingTargetX&&bigHenTop<shootingTargetY&&bigHenBottom>shootingTargetY)
                            ||(bigHenCX-8<shootingTargetX&&bigHenCX+8>shootingTargetX&&bigHenTop<shootingTargetY&&bigHenTop+8>shootingTargetY))
                        missRegistered =true;

                }
                if(leftHenVisible){
                    if((leftHenCX-15<shootingTargetX&&leftHenCX+13>shootingTargetX&&leftHenCY-4<shootingTargetY&&leftHenCY+14>shootingTargetY)
                            ||(leftHenCX-15<shootingTargetX&&leftHenCX-3>shootingTargetX&&leftHenTop+15<shootingTargetY&&leftHenCY-7>shootingTargetY)){leftHenHit=true;hitRegistered=true;repaint();}
                    else if((leftHenCX-21<shootingTargetX&&leftHenCX-15>shootingTargetX&&leftHenTop<shootingTargetY&&leftHenBottom>shootingTargetY)
                            ||(leftHenCX-15<shootingTargetX&&leftHenCX+13>shootingTargetX&&leftHenCY+14<shootingTargetY&&leftHenBottom>shootingTargetY)
                            ||(leftHenCX+13<shootingTargetX&&leftHenCX+22>shootingTargetX&&leftHenTop<shootingTargetY&&leftHenBottom>shootingTargetY)
                            ||(leftHenCX-15<shootingTargetX&&leftHenCX>shootingTargetX&&leftHenTop<shootingTargetY&&leftHenTop+15>shootingTargetY))
                        missRegistered =true;

                }
                if(leftSmallHenVisible){
                    if((leftSmallHenCX-8<shootingTargetX&&leftSmallHenCX+7>shootingTargetX&&leftSmallHenCY-5<shootingTargetY&&leftSmallHenCY+8>shootingTargetY)
                            ||(leftSmallHenCX-3<shootingTargetX&&leftSmallHenCX+7>shootingTargetX&&leftSmallHenTop+8<shootingTargetY&&leftSmallHenCY-5>shootingTargetY)){leftSmallHenHit=true;hitRegistered=true;repaint();}
                    else if((leftSmallHenCX-14<shootingTargetX&&leftSmallHenCX-8>shootingTargetX&&leftSmallHenTop<shootingTargetY&&leftSmallHenBottom>shootingTargetY)
                            ||(leftSmallHenCX-8<shootingTargetX&&leftSmallHenCX+7>shootingTargetX&&leftSmallHenCY+8<shootingTargetY&&leftSmallHenBottom>shootingTargetY)
                            ||(leftSmallHenCX+7<shootingTargetX&&leftSmallHenCX+13>shootingTargetX&&leftSmallHenTop<shootingTargetY&&leftSmallHenBottom>shootingTargetY)
                            ||(leftSmallHenCX-8<shootingTargetX&&leftSmallHenCX+8>shootingTargetX&&leftSmallHenTop<shootingTargetY&&leftSmallHenTop+8>shootingTargetY))
                        missRegistered =true;


                }
                if(rightSmallHenVisible){
                    if((rightSmallHenCX-8<shootingTargetX&&rightSmallHenCX+7>shootingTargetX&&rightSmallHenCY-5<shootingTargetY&&rightSmallHenCY+8>shootingTargetY)
                            ||(rightSmallHenCX-3<shootingTargetX&&rightSmallHenCX+7>shootingTargetX&&rightSmallHenTop+8<shootingTargetY&&rightSmallHenCY-5>shootingTargetY)){rightSmallHenHit=true;hitRegistered=true;repaint();}
                    else if((rightSmallHenCX-14<shootingTargetX&&rightSmallHenCX-8>shootingTargetX&&rightSmallHenTop<shootingTargetY&&rightSmallHenBottom>shootingTargetY)
                            ||(rightSmallHenCX-8<shootingTargetX&&rightSmallHenCX+7>shootingTargetX&&rightSmallHenCY+8<shootingTargetY&&rightSmallHenBottom>shootingTargetY)
                            ||(rightSmallHenCX+7<shootingTargetX&&rightSmallHenCX+13>shootingTargetX&&rightSmallHenTop<shootingTargetY&&rightSmallHenBottom>shootingTargetY)
                            ||(rightSmallHenCX-8<shootingTargetX&&rightSmallHenCX>shootingTargetX&&rightSmallHenTop<shootingTargetY&&rightSmallHenTop+8>shootingTargetY))
                        missRegistered =true;


                }
            }
            else if(levelIndex==2){
                // Level 2: the head strip starts 24 px below the top (13 on small hens), and the
                // band above it joins the miss region.
                if(leftBigHenVisible){
                    if((bigLeftHenCX-15<shootingTargetX&&bigLeftHenCX+13>shootingTargetX&&bigLeftHenCY-4<shootingTargetY&&bigLeftHenCY+14>shootingTargetY)
                            ||(bigLeftHenCX-15<shootingTargetX&&bigLeftHenCX-3>shootingTargetX&&bigLeftHenTop+24<shootingTargetY&&bigLeftHenCY>shootingTargetY)){leftBigHenHit=true;hitRegistered=true;repaint();}
                    else if((bigLeftHenCX-21<shootingTargetX&&bigLeftHenCX-15>shootingTargetX&&bigLeftHenTop<shootingTargetY&&bigLeftHenBottom>shootingTargetY)
                            ||(bigLeftHenCX-15<shootingTargetX&&bigLeftHenCX+13>shootingTargetX&&bigLeftHenCY+14<shootingTargetY&&bigLeftHenBottom>shootingTargetY)
                            ||(bigLeftHenCX+13<shootingTargetX&&bigLeftHenCX+22>shootingTargetX&&bigLeftHenTop<shootingTargetY&&bigLeftHenBottom>shootingTargetY)
                            ||(bigLeftHenCX-15<shootingTargetX&&bigLeftHenCX>shootingTargetX&&bigLeftHenTop<shootingTargetY&&bigLeftHenTop+24>shootingTargetY))
                        missRegistered =true;

                }
                if(rightBigHenVisible){
                    if((bigHenCX-13<shootingTargetX&&bigHenCX+13>shootingTargetX&&bigHenCY-10<shootingTargetY&&bigHenCY+14>shootingTargetY)
                            ||(bigHenCX<shootingTargetX&&bigHenCX+13>shootingTargetX&&bigHenTop+24<shootingTargetY&&bigHenCY>shootingTargetY)){rightBigHenHit=true;hitRegistered=true;repaint();}
                    else if((bigHenCX-21<shootingTargetX&&bigHenCX-15>shootingTargetX&&bigHenTop<shootingTargetY&&bigHenBottom>shootingTargetY)
                            ||(bigHenCX-15<shootingTargetX&&bigHenCX+13>shootingTargetX&&bigHenCY+14<shootingTargetY&&bigHenBottom>shootingTargetY)
                            ||(bigHenCX+13<shootingTargetX&&bigHenCX+22>shootingTargetX&&bigHenTop<shootingTargetY&&bigHenBottom>shootingTargetY)
                            ||(bigHenCX-15<shootingTargetX&&bigHenCX+13>shootingTargetX&&bigHenTop<shootingTargetY&&bigHenTop+24>shootingTargetY))
                        missRegistered =true;

                }
                if(leftHenVisible){
                    if((leftHenCX-15<shootingTargetX&&leftHenCX+13>shootingTargetX&&leftHenCY-4<shootingTargetY&&leftHenCY+14>shootingTargetY)
                            ||(leftHenCX-15<shootingTargetX&&leftHenCX-3>shootingTargetX&&leftHenTop+24<shootingTargetY&&leftHenCY>shootingTargetY)){leftHenHit=true;hitRegistered=true;repaint();}
                    else if((leftHenCX-21<shootingTargetX&&leftHenCX-15>shootingTargetX&&leftHenTop<shootingTargetY&&leftHenBottom>shootingTargetY)
                            ||(leftHenCX-15<shootingTargetX&&leftHenCX+13>shootingTargetX&&leftHenCY+14<shootingTargetY&&leftHenBottom>shootingTargetY)
                            ||(leftHenCX+13<shootingTargetX&&leftHenCX+22>shootingTargetX&&leftHenTop<shootingTargetY&&leftHenBottom>shootingTargetY)
                            ||(leftHenCX-15<shootingTargetX&&leftHenCX>shootingTargetX&&leftHenTop<shootingTargetY&&leftHenTop+24>shootingTargetY))
                        missRegistered =true;

                }
                if(leftSmallHenVisible){
                    if((leftSmallHenCX-8<shootingTargetX&&leftSmallHenCX+7>shootingTargetX&&leftSmallHenCY-5<shootingTargetY&&leftSmallHenCY+8>shootingTargetY)
                            ||(leftSmallHenCX-3<shootingTargetX&&leftSmallHenCX+7>shootingTargetX&&leftSmallHenTop+13<shootingTargetY&&leftSmallHenCY>shootingTargetY)){leftSmallHenHit=true;hitRegistered=true;repaint();}
                    else if((leftSmallHenCX-14<shootingTargetX&&leftSmallHenCX-8>shootingTargetX&&leftSmallHenTop<shootingTargetY&&leftSmallHenBottom>shootingTargetY)
                            ||(leftSmallHenCX-8<shootingTargetX&&leftSmallHenCX+7>shootingTargetX&&leftSmallHenCY+8<shootingTargetY&&leftSmallHenBottom>shootingTargetY)
                            ||(leftSmallHenCX+7<shootingTargetX&&leftSmallHenCX+13>shootingTargetX&&leftSmallHenTop<shootingTargetY&&leftSmallHenBottom>shootingTargetY)
                            ||(leftSmallHenCX-8<shootingTargetX&&leftSmallHenCX+8>shootingTargetX&&leftSmallHenTop<shootingTargetY&&leftSmallHenTop+13>shootingTargetY))
                        missRegistered =true;

                }
                if(rightSmallHenVisible){
                    if((rightSmallHenCX-8<shootingTargetX&&rightSmallHenCX+7>shootingTargetX&&rightSmallHenCY-5<shootingTargetY&&rightSmallHenCY+8>shootingTargetY)
                            ||(rightSmallHenCX-3<shootingTargetX&&rightSmallHenCX+7>shootingTargetX&&rightSmallHenTop+13<shootingTargetY&&rightSmallHenCY-5>shootingTargetY)){rightSmallHenHit=true;hitRegistered=true;repaint();}
                    else if((rightSmallHenCX-14<shootingTargetX&&rightSmallHenCX-8>shootingTargetX&&rightSmallHenTop<shootingTargetY&&rightSmallHenBottom>shootingTargetY)
                            ||(rightSmallHenCX-8<shootingTargetX&&rightSmallHenCX+7>shootingTargetX&&rightSmallHenCY+8<shootingTargetY&&rightSmallHenBottom>shootingTargetY)
                            ||(rightSmallHenCX+7<shootingTargetX&&rightSmallHenCX+13>shootingTargetX&&rightSmallHenTop<shootingTargetY&&rightSmallHenBottom>shootingTargetY)
                            ||(rightSmallHenCX-8<shootingTargetX&&rightSmallHenCX>shootingTargetX&&rightSmallHenTop<shootingTargetY&&rightSmallHenTop+13>shootingTargetY))
                        missRegistered =true;

                }
            }
            else if(levelIndex==3){
                // Level 3: only a small box beside the centre hits, e.g. x cx-9 to cx-1 and y cy+1
                // to cy+5 on the left-moving big hen; the band above centre, the band below and
                // the flanks count as misses.
                if(leftBigHenVisible){
                    if(bigLeftHenCX-10<shootingTargetX&&bigLeftHenCX>shootingTargetX&&bigLeftHenCY<shootingTargetY&&bigLeftHenCY+6>shootingTargetY){leftBigHenHit=true;hitRegistered=true;repaint();}
                    else if((bigLeftHenCX-22<shootingTargetX&&bigLeftHenCX-10>shootingTargetX&&bigLeftHenTop<shootingTargetY&&bigLeftHenBottom>shootingTargetY)
                            ||(bigLeftHenCX-10<shootingTargetX&&bigLeftHenCX>shootingTargetX&&bigLeftHenCY>shootingTargetY&&bigLeftHenTop<shootingTargetY)
                            ||(bigLeftHenCX-10<shootingTargetX&&bigLeftHenCX>shootingTargetX&&bigLeftHenCY+6<shootingTargetY&&bigLeftHenBottom>shootingTargetY)
                            ||(bigLeftHenCX<shootingTargetX&&bigLeftHenCX+22>shootingTargetX&&bigLeftHenTop<shootingTargetY&&bigLeftHenBottom>shootingTargetY))
                        missRegistered =true;
                }
                if(rightBigHenVisible){
                    if(bigHenCX-10<shootingTargetX&&bigHenCX>shootingTargetX&&bigHenCY<shootingTargetY&&bigHenCY+6>shootingTargetY){rightBigHenHit=true;hitRegistered=true;repaint();}
                    else if((bigHenCX-22<shootingTargetX&&bigHenCX-10>shootingTargetX&&bigHenTop<shootingTargetY&&bigHenBottom>shootingTargetY)
                            ||(bigHenCX-10<shootingTargetX&&bigHenCX>shootingTargetX&&bigHenCY>shootingTargetY&&bigHenTop<shootingTargetY)
                            ||(bigHenCX-10<shootingTargetX&&bigHenCX>shootingTargetX&&bigHenCY+6<shootingTargetY&&bigHenBottom>shootingTargetY)
                            ||(bigHenCX<shootingTargetX&&bigHenCX+22>shootingTargetX&&bigHenTop<shootingTargetY&&bigHenBottom>shootingTargetY))
                        missRegistered =true;

                }
                if(leftHenVisible){
                    if(leftHenCX<shootingTargetX&&leftHenCX+13>shootingTargetX&&leftHenCY<shootingTargetY&&leftHenCY+6>shootingTargetY){leftHenHit=true;hitRegistered=true;repaint();}
                    else if((leftHenCX-22<shootingTargetX&&leftHenCX-10>shootingTargetX&&leftHenTop<shootingTargetY&&leftHenBottom>shootingTargetY)
                            ||(leftHenCX-10<shootingTargetX&&leftHenCX>shootingTargetX&&leftHenCY>shootingTargetY&&leftHenTop<shootingTargetY)
                            ||(leftHenCX-10<shootingTargetX&&leftHenCX>shootingTargetX&&leftHenCY+6<shootingTargetY&&leftHenBottom>shootingTargetY)
                            ||(leftHenCX<shootingTargetX&&leftHenCX+22>shootingTargetX&&leftHenTop<shootingTargetY&&leftHenBottom>shootingTargetY))
                        missRegistered =true;

                }
                if(leftSmallHenVisible){
                    if(leftSmallHenCX-10<shootingTargetX&&leftSmallHenCX>shootingTargetX&&leftSmallHenCY<shootingTargetY&&leftSmallHenCY+6>shootingTargetY){leftSmallHenHit=true;hitRegistered=true;}
                    else if((leftSmallHenCX-13<shootingTargetX&&leftSmallHenCX-10>shootingTargetX&&leftSmallHenTop<shootingTargetY&&leftSmallHenBottom>shootingTargetY)
                            ||(leftSmallHenCX-10<shootingTargetX&&leftSmallHenCX>shootingTargetX&&leftSmallHenTop<shootingTargetY&&leftSmallHenCY>shootingTargetY)
                            ||(leftSmallHenCX-10<shootingTargetX&&leftSmallHenCX>shootingTargetX&&leftSmallHenCY+6<shootingTargetY&&leftSmallHenBottom>shootingTargetY)
                            ||(leftSmallHenCX<shootingTargetX&&leftSmallHenCX+13>shootingTargetX&&leftSmallHenTop<shootingTargetY&&leftSmallHenBottom>shootingTargetY))
                        missRegistered =true;

                }
                if(rightSmallHenVisible){
                    if(rightSmallHenCX<shootingTargetX&&rightSmallHenCX+10>shootingTargetX&&rightSmallHenCY<shootingTargetY&&rightSmallHenCY+6>shootingTargetY){rightSmallHenHit=true;hitRegistered=true;repaint();}
                    else if((rightSmallHenCX-13<shootingTargetX&&rightSmallHenCX-10>shootingTargetX&&rightSmallHenTop<shootingTargetY&&rightSmallHenBottom>shootingTargetY)
                            ||(rightSmallHenCX-10<shootingTargetX&&rightSmallHenCX>shootingTargetX&&rightSmallHenTop<shootingTargetY&&rightSmallHenCY>shootingTargetY)
                            ||(rightSmallHenCX-10<shootingTargetX&&rightSmallHenCX>shootingTargetX&&rightSmallHenCY+6<shootingTargetY&&rightSmallHenBottom>shootingTargetY)
                            ||(rightSmallHenCX<shootingTargetX&&rightSmallHenCX+13>shootingTargetX&&rightSmallHenTop<shootingTargetY&&rightSmallHenBottom>shootingTargetY))
                        missRegistered =true;


                }



            }
        }
        else if(screenState==5){ // LEVEL SELECTION
            // Starting from level select resets time, score and hens and starts a new game thread
            // with the same step loop; levelIndex stays as chosen.
            timeLeft=101;
            henCount=0;
            score=0;
            screenState = 6;
            // Same step loop as the resume branch above.
            gameThread = new Thread() {
                public void run() {
                    while (screenState==6 && gameThread == this) {
                        leftBigHenVisible=true;
                        rightBigHenVisible=true;
                        leftHenVisible=true;
                        leftSmallHenVisible=true;
                        rightSmallHenVisible=true;
                        pikocVisible=true;
                        birdVisible=true;

                        bigHenX = bigHenX - 1;
                        bigHenLeftX = bigHenLeftX - 1;
                        henLeftX = henLeftX - 1;
                        leftHenX = leftHenX - 2;
                        birdX = birdX - 4;
                        bigHenRightX=bigHenRightX + 2;
                        bigLeftHenX=bigLeftHenX - 2;
                        leftSmallHenX=leftSmallHenX + 2;
                        rightSmallHenX=rightSmallHenX - 2;
                        pikocX=pikocX-10;pikocLeftX=pikocLeftX+10;
                        if(pikocFiring)pikocY=pikocY+10;else pikocY=50;
                        if(birdFiring)pikocLeftY=pikocLeftY+10;else pikocLeftY=80;
                        sceneTick = sceneTick + 8;
                        if(bigHenX < -240)
                            bigHenX = 240;
                        if(bigHenLeftX < -240)
                            bigHenLeftX = 240;
                        if(henLeftX < -240)
                            henLeftX = 240;
                        if(leftHenX < -50)
                            leftHenX = 240;
                        if(bigHenRightX > 240)
                            bigHenRightX = -120;
                        if(bigLeftHenX < -50)
                            bigLeftHenX = 240;
                        if(leftSmallHenX > 260)
                            leftSmallHenX = -120;
                        if(rightSmallHenX < -30)
                            rightSmallHenX = 240;
                        if(pikocX < -50)
                            pikocX = 240;
                        if(pikocY > 244)
                            pikocY = 20;
                        if(pikocLeftX > 240)
                            pikocLeftX = -50;
                        if(pikocLeftY > 244)
                            pikocLeftY = 40;
                        if(sceneTick > 260)
                            sceneTick = -10;

                        while (frameIndex<3 && gameThread == this) {
                            frameIndex++;

                            repaint();
                            try {
                                Thread.sleep(100);
                            }
                            catch(InterruptedException e) { }
                        }
                        frameIndex=0;
                        if (lastKeyCode != 0) handleKeyCode(lastKeyCode);

                    }

                }
            };
            // The new thread retires any previous loop through the gameThread check.
            gameThread.start();

            repaint();
        }
        else if(screenState==4){
                // EXIT builds two helper objects with the midlet and calls showAtEnd on each; the
                // state does not change here.
                new VservAgent(midlet).showAtEnd();
                new VSERV_BCI_CLASS_000(midlet).showAtEnd();
        }


    }
    /**
     * Left soft key. On menu rows, popups and level select it does what handleFireAction does; it
     * also answers Yes on the confirm and round-over screens.
     */
    private void handleLeftSoftKey() {
        if (screenState== 0) { // Main Menu
            if(resumeAvailable) {
                resumeAvailable=false;
                inGame = true;
                screenState = 6; // Game Screen

                // Same step loop as in handleFireAction.
                gameThread = new Thread() {
                    public void run() {
                        while (screenState==6 && gameThread == this) {
                            leftBigHenVisible=true;
                            rightBigHenVisible=true;
                            leftHenVisible=true;
                            leftSmallHenVisible=true;
                            rightSmallHenVisible=true;
                            pikocVisible=true;
                            birdVisible=true;

                            bigHenX = bigHenX - 1;
                            bigHenLeftX = bigHenLeftX - 1;
                            henLeftX = henLeftX - 1;
                            leftHenX = leftHenX - 2;
                            birdX = birdX - 4;
                            bigHenRightX=bigHenRightX + 2;
                            bigLeftHenX=bigLeftHenX - 2;
                            leftSmallHenX=leftSmallHenX + 2;
                            rightSmallHenX=rightSmallHenX - 2;
                            pikocX=pikocX-10;pikocLeftX=pikocLeftX+10;
                            if(pikocFiring)pikocY=pikocY+10;else pikocY=50;
                            if(birdFiring)pikocLeftY=pikocLeftY+10;else pikocLeftY=80;
                            sceneTick = sceneTick + 8;
                            if(bigHenX < -240)
                                bigHenX = 240;
                            if(bigHenLeftX < -240)
                                bigHenLeftX = 240;
                            if(henLeftX < -240)
                                henLeftX = 240;
                            if(leftHenX < -50)
                                leftHenX = 240;
                            if(bigHenRightX > 240)
                                bigHenRightX = -120;
                            if(bigLeftHenX < -50)
                                bigLeftHenX = 240;
                            if(leftSmallHenX > 260)
                                leftSmallHenX = -120;
                            if(rightSmallHenX < -30)
                                rightSmallHenX = 240;
                            if(pikocX < -50)
                                pikocX = 240;
                            if(pikocY > 244)
                                pikocY = 20;
                            if(pikocLeftX > 240)
                                pikocLeftX = -50;
                            if(pikocLeftY > 244)
                                pikocLeftY = 40;
                            if(sceneTick > 260)
                                sceneTick = -10;


                            while (frameIndex<3 && gameThread == this) {
                                frameIndex++;

                                repaint();
                                try {
                                    Thread.sleep(100);
                                }
                                catch(InterruptedException e) { }
                            }
                            frameIndex=0;
                            if (lastKeyCode != 0) handleKeyCode(lastKeyCode);

                        }

                    }
                };
                gameThread.start();
            }
            else{
                // Virus popup before level select, as with FIRE.
                screenState = -5;
                popupTitle="VIRUS";
                virusText="You have probably heard news reports about bird flu ( also called avian flu ).\n\nWhat is bird flu ?\n\nAvian flu is caused by a form of influenza virus that usually only infects birds and sometimes infects pigs.people who have become sick or died from the bird flu had direct contact with infected bird.The strain of bird flu that has infected people in Asia and the Middle East recently is called H5N1. H5N1 is one of the strains  that are dangerous to birds.The people who became infected with the H5N1 strain of avian flu caught it directly from birds. H5N1 cannot be spread from person to person.\n\nWhy are people so worried about it ?\n\nExperts are concerned that the H5N1 strain of bird flu could mutate (change) into a new form that can spread fromperson to person. This has happened in past flu outbreaks and has caused what is known as a pandemic.\n\n A pandemic is a global outbreak of flu that causes a serious illness in people and spreads quickly throughout populations.Vaccines can help keep a virus infection from spreading and causing a pandemic.\n\n Although there is no vaccine for the H5N1 flu virus right now, scientists are working on one.";

                popup = new TextPager(this, midlet, virusText);
            }
            repaint();
        }
        else if(screenState==1){ // SOUND SETTINGS
            if(soundOn){
                soundOn=false;
                Big2.stopSound();
            }
            else{
                soundOn=true;
                Big2.startSound();
            }
            repaint();
        }

        else if(screenState==2){//HELP
            popupTitle="HELP";
            popupText="--Introduction--\n\nThe Objective of the player is to prevent the environment from Bird Flue attack. So as a player, you have to fire Bird-Flue attacked hens and prevent the harmful attacks for the human beings.\n\nThe game has 4 different levels of game playing.\n\nBeginner \nIntermediate\nExpert\nHard\n\nYou can start playing the bird flu game anywhere within four countries; there are India, Thailand, China, and South Africa. \n\nYou can complete your mission for the beginner level, you have to fire 15 birds/hens within 100 seconds in anywhere within four countries, then you will be allowed to move next level.\n\nYou can complete your mission for the Intermediate level, you have to fire another 30 birds/hens (Total 45) within 100 seconds, and then you will be allowed to move next level.\n\nYou can complete your mission for the Expert level, you have to fire another 40 birds/hens (Total 85) within 100 seconds, and then you will be allowed to move next level.\n\nYou can complete your mission for the Hard level, you have to fire another 50 birds/hens (Total 135) within 100 seconds, then you will be save the environment as well as you will allowed to move next area for destroy the bird flu virus for save another environment.\n\nIn India, Game playing is easier. To destroy the hen you can hit either head portion or any part of the body, but not in legs & tails.\n\nIn Thailand, bit tougher, to destroy the hen you can hit either neck portion or any part of the body, but not in head, legs & tails.\n\nIn China, tougher, to destroy the hen you can hit any part of the body, but not in head, neck, legs, & tails.\n\nIn South Africa, toughest, to destroy the hen you can hit the center of the body, but not in head, neck, legs, & tails.\n\nRemember, every successful hit will give you 10 points otherwise u will loose 5 points.\n\nSo start your mission to save the environment from Bird-Flue.\n\nBest of luck!\n\n --Navigation--\n\nThe game can be played using Left, Right, Up, Down & Select soft key. Player may use the following navigation key for alternate.\n\n2 - UP\n4 - LEFT\n6 - RIGHT\n8 - DOWN\n5 - OK\n9 - MENU\nYou can select the position for firing using respective keys.\n\nTo destroy upper birds, those are flying from right to left; you have to press '1', '2' or '3' keys respectively according to position.\n\nTo fire bird, press '1' key while the bird is in LEFT position.\nTo fire bird, press '3' key while the bird is in RIGHT position.\nTo fire bird, press '2' key while the bird is in MIDDLE position.\n\nTo destroy lower birds, those are flying from left to right; you have to press '4', '8', or'6' keys  respectively according to position.\n\nTo fire bird, press '4' key while the bird is in LEFT position.\nTo fire bird, press '6' key while the bird is in RIGHT position.\nTo fire bird, press '8' key while the bird is in MIDDLE position.\n\n--In Case loose the Game--\n\nWhile the player cant complete the mission within time frame, he will get some message like this:\nFirst u shows the number of birds/hens hitted, with corresponding scores.\nThen the massage :\nYour environments are in still danger. Do not go away before saving your nation! Take another try.\nThe command button should like: yes/no\nIf yes then continue otherwise menu and exit.\n\n--After successful completion--\n\nCongratulation! for saving your environments\nNow your nation is full out of danger. The Brave man, you can start your mission in other area to save their lives.\nBest wishes!\nYou can continue your mission for another area by Free Hit.... according to there displaying keys, Otherwise you can press by 9 for go back to menu.";
            popup = new TextPager(this, midlet, popupText);
            screenState = 85;
            repaint();
        }
        else if(screenState==3){//About
            if(resumeAvailable){
                    screenState=12;
            }
            else{
                popupTitle="ABOUT";
                popupText=creditsText;
                popup = new TextPager(this, midlet, popupText);
                screenState=85;
            }
            repaint();
        }
        else if(screenState==-5){
            screenState=5;
            repaint();
        }
        else if(screenState==7){

        }
        else if(screenState==5){
            timeLeft=101;
            henCount=0;
            score=0;
            screenState = 6;
            // Same step loop as in handleFireAction.
            gameThread = new Thread() {
                public void run() {
                    while (screenState==6 && gameThread == this) {
                        leftBigHenVisible=true;
                        rightBigHenVisible=true;
                        leftHenVisible=true;
                        leftSmallHenVisible=true;
                        rightSmallHenVisible=true;
                        pikocVisible=true;
                        birdVisible=true;

                        bigHenX = bigHenX - 1;
                        bigHenLeftX = bigHenLeftX - 1;
                        henLeftX = henLeftX - 1;
                        leftHenX = leftHenX - 2;
                        birdX = birdX - 4;
                        bigHenRightX=bigHenRightX + 2;
                        bigLeftHenX=bigLeftHenX - 2;
                        leftSmallHenX=leftSmallHenX + 2;
                        rightSmallHenX=rightSmallHenX - 2;
                        pikocX=pikocX-10;pikocLeftX=pikocLeftX+10;
                        if(pikocFiring)pikocY=pikocY+10;else pikocY=50;
                        if(birdFiring)pikocLeftY=pikocLeftY+10;else pikocLeftY=80;
                        sceneTick = sceneTick + 8;
                        if(bigHenX < -240)
                            bigHenX = 240;
                        if(bigHenLeftX < -240)
                            bigHenLeftX = 240;
                        if(henLeftX < -240)
                            henLeftX = 240;
                        if(leftHenX < -50)
                            leftHenX = 240;
                        if(bigHenRightX > 240)
                            bigHenRightX = -120;
                        if(bigLeftHenX < -50)
                            bigLeftHenX = 240;
                        if(leftSmallHenX > 260)
                            leftSmallHenX = -120;
                        if(rightSmallHenX < -30)
                            rightSmallHenX = 240;
                        if(pikocX < -50)
                            pikocX = 240;
                        if(pikocY > 244)
                            pikocY = 20;
                        if(pikocLeftX > 240)
                            pikocLeftX = -50;
                        if(pikocLeftY > 244)
                            pikocLeftY = 40;
                        if(sceneTick > 260)
                            sceneTick = -10;


                        while (frameIndex<3 && gameThread == this) {
                            frameIndex++;

                            repaint();
                            try {
                                Thread.sleep(100);
                            }
                            catch(InterruptedException e) { }
                        }
                        frameIndex=0;
                        if (lastKeyCode != 0) handleKeyCode(lastKeyCode);

                    }

                }
            };
            gameThread.start();

            repaint();
        }
        else if(screenState==4){
                new VservAgent(midlet).showAtEnd();
               new VSERV_BCI_CLASS_000(midlet).showAtEnd();
        }
        else if(screenState==12){
            // Yes on confirm: drops the paused round, clears resume so the menu shows START and
            // ABOUT again, and zeroes the run.
            resumeAvailable=false;
            inGame = false;
            leftBigHenHit=false;
            rightBigHenHit=false;
            leftHenHit=false;
            leftSmallHenHit=false;
            rightSmallHenHit=false;

            pikocFiring=false;
            birdFiring=false;
            timeLeft=101;
            score=0;
            henCount=0;
            screenState = 0;
            repaint();
        }  else if(screenState==9){

                // Yes after a round: clears every mode flag, resets to level 0, zeroes the run and
                // opens level select.
                inGame = false;
                inLevelScreen = false;
                inWarning=false;
                roundOver=false;
                levelIndex=0;
                timeLeft=101;
                score=0;
                henCount=0;
                screenState = 5;
                repaint();

        }


    }
    /**
     * Right soft key: backs out. Popups return to their menu row; confirm, play, the virus popup,
     * level select and round over go to the main menu, and leaving play makes the round resumable.
     */
    private void handleRightSoftKey() {

        // No on confirm keeps resumeAvailable, so the paused round can still be resumed.
        if (screenState==12) {
            screenState=0;
            repaint();
        }

        else if(screenState==85){ // Pop up Screen
            // Closes the popup back to the menu row it came from, as FIRE does.
            inPopup=false;
            if (popupTitle.equals("HELP"))
                screenState = 2;
            else
                screenState = 3;
            repaint();
        }
        else if(screenState==6){
            // Leaving play ends the game thread, whose loop needs state 6, and keeps positions and
            // score for RESUME.
            inGame=false;inLevelScreen=false;inWarning=false;
            screenState=0;
            resumeAvailable=true;
            repaint();
        }
        else if(screenState==-5){
            // Leaving the virus popup this way skips level select and goes to the menu.
            inWarning=false;
            screenState=0;
            repaint();
        }
        else if(screenState==5){

            // Clears levelUpPending and each hit and firing flag so none carry into the next
            // round.
            inGame=false;inLevelScreen=false;inWarning=false;levelUpPending=false;

            leftBigHenHit=false;
            rightBigHenHit=false;
            leftHenHit=false;
            leftSmallHenHit=false;
            rightSmallHenHit=false;

            pikocFiring=false;
            birdFiring=false;
            screenState=0;
            repaint();
        }else if(screenState==9){
            // No after a round: zeroes the run and returns to the menu; levelIndex is kept.
            inGame=false;inLevelScreen=false;inWarning=false;roundOver=false;
            timeLeft=101;
            score=0;
            henCount=0;
            screenState=0;
            repaint();
        }


    }

    /**
     * Called when the canvas is hidden: stops sound if it is on and, in play, drops into the menu
     * with resume available, which ends the game thread.
     */
    public final void hideNotify() {
        if (soundOn)
            Big2.stopSound();
        // Only play is paused; other screens are left as they are.
        if (screenState == 6) {
            resumeAvailable = true;
            screenState = 0;
            repaint();
        }

    }
    /**
     * Restarts sound if soundOn is set, then redraws.
     */
    public final void showNotify() {
        if (soundOn) {
            Big2.startSound();
        }

        repaint();
    }
    /**
     * Schedules a state change 2.5 s from now. The task runs once, so only a ticks value of 1 ever
     * makes the change; 1 is the only value passed here.
     */
    private void scheduleScreenChange(int ticks, int mode) {
        long timeMillis = System.currentTimeMillis();
        // 2500 ms from now, so splash and warning each stay up about 2.5 s from their first paint.
        timeMillis += 2500; // 2.5 seconds

        scheduleScreenChangeAt(timeMillis, ticks, mode);
    }

    /**
     * The Calendar only supplies a Date object, which is then set to timeMillis; a fresh Timer
     * runs the task once at that moment.
     */
    private void scheduleScreenChangeAt(long timeMillis, final int ticks, final int mode) {
        Calendar currentCalendar = Calendar.getInstance();
        Date date = currentCalendar.getTime();
        date.setTime(timeMillis);
        // final so the task can cancel its own Timer.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            // Copy of ticks, counted down by the task's single run.
            public int remaining = ticks;
            public void run() {
                // Mode 1 ends the splash (111 to 10); mode 2 ends the warning (10 to 0) and clears
                // paused so keys start working. Each switch checks the current state, so timers
                // left over from repeated paints do not move the screen again.
                if (mode == 1) {
                    remaining--;
                    if (remaining == 0) {
                        // Cancelling ends this Timer's background thread once its single job is
                        // done.
                        timer.cancel();
                        if (screenState == 111)
                            screenState = 10;
                        repaint();
                    }
                } else if (mode == 2) {
                    remaining--;
                    if (remaining == 0) {
                        timer.cancel();
                        if (screenState == 10)
                            screenState = 0;
                        repaint();
                        // Cleared after the switch to the menu, so the first key acted on already
                        // sees state 0.
                        paused = false;
                    }
                }
            }
        }, date);
    }
}
