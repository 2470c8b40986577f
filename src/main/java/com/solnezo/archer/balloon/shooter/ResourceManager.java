/*
 * Singleton holding the textures, fonts, sounds and music the game draws or plays. MainActivity
 * must call prepare with itself before loadGameResources, because every loading step reaches the
 * texture, font, sound and music managers and the assets through that stored activity.
 * loadGameResources creates each atlas, cuts a region or tiled region from an asset image into it,
 * then loads the atlas. Scenes reach the shared fields through getINSTANCE, and
 * unLoadGameResources releases the background.
 */
package com.solnezo.archer.balloon.shooter;

import android.graphics.Typeface;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.bitmap.BitmapTexture;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.texture.region.TextureRegionFactory;
import org.andengine.util.adt.io.in.IInputStreamOpener;
import org.andengine.util.color.Color;

public class ResourceManager {

    /**
     * Created eagerly when the class loads, so getINSTANCE never returns null and all callers
     * share the same fields.
     */
    private static final ResourceManager INSTANCE = new ResourceManager();

    // The game activity, used to reach the engine, the managers and the assets
    public MainActivity gameActivity;

    // GAME OBJECT ATLAS AND TEXTURE (BACKGROUND,BOWS,ARROW)
    BitmapTextureAtlas backgroundTextureAtlas,bowTextureAtlas;
    ITextureRegion backgroundITextureRegion;
    /**
     * A tiled region splits its image into equal frames, set by the column and row counts passed
     * when it is created; the bow uses two columns and one row.
     */
    ITiledTextureRegion bowTextureRegion;

    ITexture arrowTexture;

    ITextureRegion arrowTextureRegion;

    // BALLONS TEXTURE AND ATLAS
    BitmapTextureAtlas blueBallonTextureAtlas,redBallonTextureAtlas,greenBallonTextureAtlas,yellowBallonTextureAtlas;
    ITiledTextureRegion blueBallonTextureRegion,redBallonTextureRegion,greenBallonTextureRegion,yellowBallonTextureRegion;

    // FONTS AND OTHER ATLASES
    BitmapTextureAtlas fontTextureAtlas,cutterAtlas,arrowBallonAtlas,fontTextureAtlas1,bombTextureAtlas,
            playPauseAtlas,soundButtonAtlas;
    Font font,font1;
    ITextureRegion cutterITextureRegion;
    ITiledTextureRegion arrowBallonRegion,bombITextureRegion,playPause,soundITiledTextureRegion;


    // MUSIC AND SOUNDS
    Music music1;
    Sound bow,bomb,ballon;


    private ResourceManager(){

    }

    // RETURN THE INSTANCE OF MY RESOURCESMANAGER
    public static ResourceManager getINSTANCE(){
        return INSTANCE;
    }

   // I USE IT TO SEND THE INSTANCE OF THE MAINACTIVITY TO MY RESOURCESMANAGER
    public void prepare(MainActivity activity){
        // This must run before loadGameResources, whose first texture step dereferences
        // gameActivity.
        INSTANCE.gameActivity = activity;
    }

    public void loadGameResources(){
        // Factory-made regions resolve file names under gfx/ in the assets, so background.png
        // means gfx/background.png. The arrow below opens its file directly and so spells out the
        // gfx/ prefix.
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");

        // BACKGROUND
        // I CREATE MY ATLAS (TEXTUREMANAGER,WIDTH,HEIGHT,OPTIONS)
        backgroundTextureAtlas = new BitmapTextureAtlas(gameActivity.getTextureManager(), 1280, 720, TextureOptions.BILINEAR);
        // THE LOADING PROCESS (TEXTUREATLAS, CONTEXT, NAME OF THE FILE, WHERE WILL MY SPRITE START ON THE TEXTURE)
        backgroundITextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(backgroundTextureAtlas, gameActivity, "background.png", 0, 0);
       // LOAD THE ATLAS
        backgroundTextureAtlas.load();

        // BLUE BALLON
        blueBallonTextureAtlas = new BitmapTextureAtlas(gameActivity.getTextureManager(),600, 100, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        // Each balloon sheet is cut into six frames in one row. The balloons use
        // premultiplied-alpha bilinear filtering, while the bow and later atlases use the atlas
        // defaults.
        blueBallonTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(blueBallonTextureAtlas, gameActivity.getAssets(), "blue_spritesheet.png", 0, 0,6,1);
        blueBallonTextureAtlas.load();

        // RED BALLON
        redBallonTextureAtlas = new BitmapTextureAtlas(gameActivity.getTextureManager(),600, 100, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        redBallonTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(redBallonTextureAtlas, gameActivity.getAssets(), "red_spritesheet.png", 0, 0,6,1);
        redBallonTextureAtlas.load();

        // GREEN BALLON
        greenBallonTextureAtlas = new BitmapTextureAtlas(gameActivity.getTextureManager(),600, 100, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        greenBallonTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(greenBallonTextureAtlas, gameActivity.getAssets(), "green_spritesheet.png", 0, 0,6,1);
        greenBallonTextureAtlas.load();

        // YELLOW BALLON
        yellowBallonTextureAtlas = new BitmapTextureAtlas(gameActivity.getTextureManager(),300, 50, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        // The yellow atlas is 300 by 50, half the size of the other three at 600 by 100, yet its
        // sheet is still cut into six frames.
        yellowBallonTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(yellowBallonTextureAtlas, gameActivity.getAssets(), "yellow_spritesheet.png", 0, 0,6,1);
        yellowBallonTextureAtlas.load();


        // BOWS
        bowTextureAtlas = new BitmapTextureAtlas(gameActivity.getTextureManager(),400,200);
        bowTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(bowTextureAtlas,gameActivity.getAssets(),"bow.png",0,0,2,1);
        bowTextureAtlas.load();

        // ARROW (loaded as a plain bitmap texture from the assets)
        try {
             // BitmapTexture takes an opener rather than a stream so it can open the asset
             // whenever it reads the image; its constructor can throw IOException, which is caught
             // below.
             arrowTexture = new BitmapTexture(gameActivity.getTextureManager(), new IInputStreamOpener() {
            @Override
            public InputStream open() throws IOException {
                return gameActivity.getAssets().open("gfx/arrow.png");
            }
        });
    } catch (IOException e) {
        e.printStackTrace();}
        // The region spans the whole arrow texture, which is then loaded.
        arrowTextureRegion = TextureRegionFactory.extractFromTexture(arrowTexture);
        arrowTexture.load();


        // FONT 1
        fontTextureAtlas = new BitmapTextureAtlas(gameActivity.getTextureManager(),1024,1024);
        // Font size is the camera width divided by 25 with integer division; for example, a width
        // of 1280 gives 51. CAMERA_WIDTH is filled in onCreateEngineOptions, which the engine runs
        // before onCreateResources.
        font = new Font(gameActivity.getFontManager(),fontTextureAtlas, Typeface.DEFAULT_BOLD,gameActivity.CAMERA_WIDTH/25,true, Color.RED);
        font.load();

       cutterAtlas = new BitmapTextureAtlas(gameActivity.getTextureManager(),100,100);
      cutterITextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(cutterAtlas,gameActivity.getAssets(),"ic_album_128.png",0,0);
      cutterAtlas.load();

       arrowBallonAtlas = new BitmapTextureAtlas(gameActivity.getTextureManager(),600,100);
        arrowBallonRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(arrowBallonAtlas, gameActivity.getAssets(), "arrow_ballon.png", 0, 0,6,1);
        arrowBallonAtlas.load();

        // FONT 2
        fontTextureAtlas1 = new BitmapTextureAtlas(gameActivity.getTextureManager(),1024,1024);
        // A second font with the same typeface, size and colour as font, but on its own atlas.
        font1 = new Font(gameActivity.getFontManager(),fontTextureAtlas1, Typeface.DEFAULT_BOLD,gameActivity.CAMERA_WIDTH/25,true, Color.RED);
        font1.load();

        // BOMB
        bombTextureAtlas = new BitmapTextureAtlas(gameActivity.getTextureManager(), 1080,132);
        // The bomb sheet is split into nine frames across one row.
        bombITextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(bombTextureAtlas, gameActivity.getAssets(),"bomb.png", 0,0,9,1);
        bombTextureAtlas.load();

    //PLAY PAUSE
        playPauseAtlas = new BitmapTextureAtlas(gameActivity.getTextureManager(),132,65);
        // Two frames side by side are cut from play_s.png; the sound button below uses the same
        // layout on an atlas of the same size.
        playPause = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(playPauseAtlas,gameActivity.getAssets(),"play_s.png",0,0,2,1);
        playPauseAtlas.load();

        // SOUND/NO SOUND
        soundButtonAtlas = new BitmapTextureAtlas(gameActivity.getTextureManager(),132,65);
        soundITiledTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(soundButtonAtlas,gameActivity.getAssets(),"sounds.png",0,0,2,1);
        soundButtonAtlas.load();

        // Each sound loads in its own try block, so a missing file leaves only that field null
        // while the rest still load. Failures are printed, not rethrown.
        try {
            bomb = SoundFactory.createSoundFromAsset(gameActivity.getSoundManager(),gameActivity,"sfx/bomb.wav");
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            bow = SoundFactory.createSoundFromAsset(gameActivity.getSoundManager(),gameActivity,"sfx/bow01.wav");
        } catch (IOException e) {
            e.printStackTrace();
        }

        try {
            ballon = SoundFactory.createSoundFromAsset(gameActivity.getSoundManager(),gameActivity,"sfx/balloon.wav");
        } catch (IOException e) {
            e.printStackTrace();
        }

        // The music is set to loop. If its file fails to open, the exception is dropped silently
        // and music1 stays null.
        try {
            music1 = MusicFactory.createMusicFromAsset(gameActivity.getMusicManager(),gameActivity,"music1.mp3");
            music1.setLooping(true);
        } catch (IOException e) {
            // Nothing To Do
        }
    }

    /**
     * Unloads the background atlas and drops its region reference; the other atlases, fonts and
     * sounds stay loaded.
     */
    public void unLoadGameResources() {
        backgroundTextureAtlas.unload();
        backgroundITextureRegion = null;
    }
}
