/*
 * Runs one round of a balloon-shooting game. The player drags on the bow to aim and releases to
 * fire an arrow through a zero-gravity Box2D world, while four particle systems send balloons up
 * from the bottom edge. A per-frame update handler tests the arrow tip against each tracked
 * balloon, a bomb and a bonus balloon. Once a shot leaves the screen it rebuilds the physics world
 * with a fresh arrow, and it spawns a bomb or bonus balloon on a frame countdown. The touch
 * handlers and the update handler share canFire, entities, score and arrowCount. The level read
 * from the launching intent sets balloon speed and arrow speed, so the particle systems are built
 * only after it is read.
 */
package com.solnezo.archer.balloon.shooter;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import java.util.ArrayList;
import java.util.Random;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.IEntity;
import org.andengine.entity.IEntityFactory;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.particle.Particle;
import org.andengine.entity.particle.ParticleSystem;
import org.andengine.entity.particle.emitter.RectangleParticleEmitter;
import org.andengine.entity.particle.initializer.AccelerationParticleInitializer;
import org.andengine.entity.particle.initializer.IParticleInitializer;
import org.andengine.entity.particle.initializer.VelocityParticleInitializer;
import org.andengine.entity.particle.modifier.ExpireParticleInitializer;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegionFactory;
import org.andengine.util.math.MathUtils;
import org.andengine.util.modifier.IModifier;

/**
 * Scene for one level; everything is built in createScene, and the touch callbacks and one update
 * handler drive play from then on.
 */
public class GameScene extends BaseScene {

	/**
	 * Each of these three lists holds exactly one element between rebuilds, so get(0) and
	 * get(size() - 1) name the same arrow, body and world.
	 */
	ArrayList<Sprite> arrowSprites;
	ArrayList<PhysicsWorld> physicsWorlds;
	ArrayList<Body> arrowBodies;
	ParticleSystem<AnimatedSprite> blueParticleSystem;
	ParticleSystem<AnimatedSprite> greenParticleSystem;
	ParticleSystem<AnimatedSprite> redParticleSystem;
	ParticleSystem<AnimatedSprite> yellowParticleSystem;
	/**
	 * Balloons that can still be hit: the particle initializer appends them, and the update
	 * handler drops them when they are popped or reach Y <= 0.
	 */
	ArrayList<AnimatedSprite> entities = new ArrayList<AnimatedSprite>();
	ArrayList<Ballons> ballons = new ArrayList<Ballons>();
	ArrayList<Ballons> yellowBallons = new ArrayList<Ballons>();
	Body arrowBody;
	LoopEntityModifier loopEntityModifier;
	/**
	 * Arrows left; the round ends on a release made while this is already 0.
	 */
	int arrowCount;
	Text countText, ScoreText;
	Sprite arrowSprite;
	AnimatedSprite playPauseSprite;
	/**
	 * centerX/centerY place the bow; rotationAngle is in radians and is kept within [-1, 1] by the
	 * drag handler.
	 */
	float centerX, centerY, rotationAngle, bowHeight, bowWidth;
	ResourceManager mResourceManager;
	AnimatedSprite arrowBallon, bombSprite, soundSprite;
	FixtureDef arrowDef;
	MoveXModifier cutterEntityModifier, cutterEntityModifier1;
	IEntityFactory<AnimatedSprite> blueEntityFactory, greenEntityFactory,
			redEntityFactory, yellowEntityFactory;
	AnimatedSprite bow = null;
	PhysicsConnector connector;
	ArrayList<Float> balloonXs = new ArrayList<Float>();
	/**
	 * Speed is the balloons' vertical velocity bound and arrowSpeed multiplies the aim vector;
	 * arrowX holds the arrow tip's X, refreshed each frame.
	 */
	int Speed, arrowSpeed, arrowX = 0;
	MoveYModifier cutterYModifier;
	/**
	 * Only arrowLaunched starts true on this line; the others start false until createScene
	 * assigns them.
	 */
	boolean playing, cutter, canCut, arrowLaunched = true;
	float directionX, directionY;
	MoveModifier arrowModifier;
	/**
	 * cutterTime counts frames, not milliseconds: the update handler subtracts 1 per frame.
	 */
	int score = 0, cutterTime = 2000;
	/**
	 * arrowUp and bombBlast are one-shot gates, re-armed on each press of the bow, so the bonus
	 * balloon and the bomb count at most once per press.
	 */
	boolean canFire = true, pause = false, arrowUp, isSoundOn = true,
			bombBlast;

	SharedPreferences preferences;
	SharedPreferences.Editor editor;
	int level;

	/**
	 * Order matters here: Speed and arrowSpeed are set before the particle systems read them, and
	 * the arrow sprite exists before its body and connector are made from it.
	 */
	@Override
	public void createScene() {

		// Aim used if the player releases without dragging; rotationAngle is still 0 then, so
		// level 1 fires at velocity (63, -6).
		directionX = 63;
		directionY = -6;

		preferences = PreferenceManager.getDefaultSharedPreferences(mActivity);
		editor = preferences.edit();

		// Level comes from the launching intent and defaults to 1 when the extra is absent.
		level = mActivity.getIntent().getIntExtra("Level", 1);

		// Any level other than 1 to 3 leaves Speed and arrowSpeed at 0, so arrows get zero
		// velocity and balloons rise only by their small acceleration.
		switch (level) {
		case 1:
			Speed = -200;
			arrowSpeed = 1;
			break;
		case 2:
			Speed = -400;
			arrowSpeed = 10;
			break;
		case 3:
			Speed = -600;
			arrowSpeed = 20;
			break;
		default:
			break;
		}

		canCut = false;
		cutterYModifier = new MoveYModifier(6, mActivity.CAMERA_HEIGHT,
				-200);
		playing = true;

		arrowCount = 30;

		arrowBodies = new ArrayList<Body>();
		arrowSprites = new ArrayList<Sprite>();
		physicsWorlds = new ArrayList<PhysicsWorld>();

		// creating physics world
		physicsWorlds.add(new PhysicsWorld(new Vector2(0, 0), false));

		// looping rotation
		loopEntityModifier = new LoopEntityModifier(new RotationModifier(0.3f,
				0, 360));

		// zero density, elasticity and friction for the arrow
		arrowDef = PhysicsFactory.createFixtureDef(0, 0f, 0f);

		// initialization
		centerX = mActivity.CAMERA_WIDTH / 30;
		// For a 480-pixel-high camera this gives 480 - 208.7 = 271.3, a little below the middle.
		centerY = (float) (mActivity.CAMERA_HEIGHT - mActivity.CAMERA_HEIGHT / 2.3);

		mResourceManager = ResourceManager.getINSTANCE();

		// /////////////////////Sound Sprite
		soundSprite = new AnimatedSprite(0, 0,
				mResourceManager.soundITiledTextureRegion,
				this.mVertexBufferObjectManager) {
			// On release it toggles both the sound and music master volumes between 0 and 1; tile
			// 1 shows the muted state.
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				switch (pSceneTouchEvent.getAction()) {
				case TouchEvent.ACTION_UP:
					if (isSoundOn) {
						mActivity.getEngine().getSoundManager()
								.setMasterVolume(0);
						mActivity.getEngine().getMusicManager()
								.setMasterVolume(0);
						isSoundOn = false;
						setCurrentTileIndex(1);
					} else {
						mActivity.getEngine().getSoundManager()
								.setMasterVolume(1);
						mActivity.getEngine().getMusicManager()
								.setMasterVolume(1);
						isSoundOn = true;
						setCurrentTileIndex(0);
					}
				}
				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX,
						pTouchAreaLocalY);
			}
		};

		// ///////////////////Play Pause Sprite
		playPauseSprite = new AnimatedSprite(mActivity.CAMERA_WIDTH
				- soundSprite.getWidth(), 0, mResourceManager.playPause,
				this.mVertexBufferObjectManager) {
			// Pausing sets ignore-update on the scene, which also stops the registered physics
			// world and game loop, while touch areas still respond so this button can resume.
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				switch (pSceneTouchEvent.getAction()) {
				case TouchEvent.ACTION_UP:
					if (!pause) {
						pause = true;
						setCurrentTileIndex(1);
						GameScene.this.setIgnoreUpdate(true);
						canFire = false;
					} else {
						pause = false;
						setCurrentTileIndex(0);
						GameScene.this.setIgnoreUpdate(false);
						// The arrow is shown only while it flies.
						canFire = !arrowSprites.get(0).isVisible();
					}
				}
				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX,
						pTouchAreaLocalY);
			}
		};

		// Any exception from starting the music is caught, so building the scene goes on without
		// it.
		try {
			mResourceManager.music1.play();
		} catch (Exception e) {
		}

		// First bomb or bonus spawn comes after 2000 to 2200 frames.
		cutterTime = randInt(2000, 2200);

		// Score text sits just below the play/pause button; it is replaced, not edited, whenever
		// the score changes.
		ScoreText = new Text(50, playPauseSprite.getHeight() + 10,
				mResourceManager.font, "Score : " + score,
				this.mVertexBufferObjectManager);

		countText = new Text(
				(float) (mActivity.CAMERA_WIDTH - mActivity.CAMERA_HEIGHT / 2.5),
				playPauseSprite.getHeight() + 10, mResourceManager.font1,
				"Arrows : " + arrowCount, this.mVertexBufferObjectManager);

		bow = new AnimatedSprite(centerX, centerY,
				mResourceManager.bowTextureRegion, this.mVertexBufferObjectManager) {

			// The bow's touch handler aims, arms and fires, and it ignores every action while
			// canFire is false.
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {

				switch (pSceneTouchEvent.getAction()) {
				case TouchEvent.ACTION_MOVE:
					if (canFire) {
						setCurrentTileIndex(0);
						// Converts the touch Y to a bottom-up value; the next lines turn it back,
						// so directionY works out to touchY - 1.3 * bowY.
						float pValueY = mActivity.CAMERA_HEIGHT
								- pSceneTouchEvent.getY();

						// Example: with the bow at X = 40 the horizontal aim is 60; a touch 60
						// pixels below 1.3 * bowY gives directionY = 60 and an angle of atan2(60,
						// 60) = 0.785 rad.
						directionX = (float) (getX() * 1.5);
						directionY = (float) (mActivity.CAMERA_HEIGHT - pValueY - getY() * 1.3);

						rotationAngle = (float) Math.atan2(directionY,
								directionX);

						Log.d("Rotation", "" + rotationAngle);

						// The bow and the arrow are rotated together; an angle beyond ±1 rad is
						// clamped, e.g. direction (60, 120) gives 1.107 and is stored as 1 (about
						// 57 degrees).
						if (rotationAngle > -1 && rotationAngle < 1) {
							setRotationCenter(getWidth() / 2, getHeight() / 2);
							setRotation(MathUtils.radToDeg(rotationAngle));
							arrowSprites.get(0).setRotation(
									MathUtils.radToDeg(rotationAngle));
						} else if (rotationAngle > -1) {
							rotationAngle = 1;
							setRotationCenter(getWidth() / 2, getHeight() / 2);
							setRotation(MathUtils.radToDeg(rotationAngle));
							arrowSprites.get(0).setRotation(
									MathUtils.radToDeg(rotationAngle));
						} else if (rotationAngle < 1) {
							rotationAngle = -1;
							setRotationCenter(getWidth() / 2, getHeight() / 2);
							setRotation(MathUtils.radToDeg(rotationAngle));
							arrowSprites.get(0).setRotation(
									MathUtils.radToDeg(rotationAngle));
						}
					}
					break;
				case TouchEvent.ACTION_DOWN:
					// Each press re-arms the bonus-balloon and bomb gates used by the update
					// handler.
					if (canFire) {
						cutter = true;
						arrowUp = true;
						bombBlast = true;
						setCurrentTileIndex(0);
					}
					break;

				case TouchEvent.ACTION_UP:
					if (canFire) {
						setCurrentTileIndex(1);
						// The clamp in ACTION_MOVE leaves the angle at exactly 1 or -1, which
						// still launches.
						if (rotationAngle >= -1 && rotationAngle <= 1) {
							arrowLaunched = true;
							arrowSprites.get(arrowSprites.size() - 1)
									.setVisible(true);
							arrowSprites.get(0).setRotation(
									MathUtils.radToDeg(rotationAngle));
							// Velocity is the aim vector times arrowSpeed: at level 2 the default
							// aim (63, -6) becomes (630, -60).
							arrowBodies
									.get(0)
									.setLinearVelocity(
											new Vector2(directionX * arrowSpeed,
													directionY * arrowSpeed));
							// Stays false until the update handler sees the flying arrow leave the
							// screen.
							canFire = false;
							mResourceManager.bow.play();
							Log.d("Rotation X", "" + directionX);
							Log.d("Rotation Y", "" + directionY);
						}
						// The old counter is detached first so only one "Arrows" text is ever
						// shown.
						GameScene.this.detachChild(countText);
						// With 30 arrows, releases 1 to 30 count down to 0; the 31st release still
						// launches and then takes the game-over branch.
						if (arrowCount > 0 && playing) {
							arrowCount -= 1;
							countText = new Text(
									(float) (mActivity.CAMERA_WIDTH - mActivity.CAMERA_HEIGHT / 2.5),
									playPauseSprite.getHeight() + 10,
									mResourceManager.font1, "Arrows : "
											+ arrowCount,
									GameScene.this.mVertexBufferObjectManager);
							GameScene.this.attachChild(countText);
						} else {
							// HIGH_SCORE is written only when beaten, while SCORE is always
							// written for the next screen to read.
							if (score > preferences.getInt("HIGH_SCORE", 0)) {
								editor.putInt("HIGH_SCORE", score);
								editor.commit();
							}
							editor.putInt("SCORE", score);
							editor.commit();
							mActivity.startActivity(new Intent(mActivity, GameOver.class));
							mActivity.finish();
						}
					}
				}
				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX,
						pTouchAreaLocalY);
			}
		};

		// Tile 1 is the relaxed bow shown after a release; a press or drag switches to tile 0.
		bow.setCurrentTileIndex(1);
		bow.setScale(1.1f);

		// Bonus balloon waits at the bottom edge with X in [CAMERA_WIDTH / 1.5, CAMERA_WIDTH]
		// until a spawn moves it.
		arrowBallon = new AnimatedSprite(randInt(
				(int) (mActivity.CAMERA_WIDTH / 1.5), mActivity.CAMERA_WIDTH),
				mActivity.CAMERA_HEIGHT, mResourceManager.arrowBallonRegion,
				this.mVertexBufferObjectManager);

		// Bomb starts 200 pixels below the screen so it is out of view until its first spawn.
		bombSprite = new AnimatedSprite(randInt(
				(int) (mActivity.CAMERA_WIDTH / 1.5),
				mActivity.CAMERA_WIDTH - 100), mActivity.CAMERA_HEIGHT + 200,
				mResourceManager.bombITextureRegion,
				this.mVertexBufferObjectManager);

		// Arrow is placed on the bow's string and hidden until a shot makes it visible.
		arrowSprite = new Sprite((float) (centerX + bow.getWidth() / 5.5),
				centerY + bow.getHeight() / 2 - 14,
				mResourceManager.arrowTextureRegion,
				this.mVertexBufferObjectManager);

		arrowSprite.setVisible(false);
		arrowSprites.add(arrowSprite);

		arrowBody = PhysicsFactory.createBoxBody(physicsWorlds.get(0),
				arrowSprite, BodyDef.BodyType.DynamicBody, arrowDef);
		arrowBodies.add(arrowBody);

		// The connector copies body position to the sprite but not rotation, which is why the
		// handlers set the arrow's rotation by hand.
		connector = new PhysicsConnector(arrowSprites.get(0),
				arrowBodies.get(0), true, false);

		physicsWorlds.get(0).registerPhysicsConnector(connector);

		// Each factory ignores pX and pY and draws its own X, so randInt needs CAMERA_WIDTH >= 200
		// to keep its range valid.
		blueEntityFactory = new IEntityFactory<AnimatedSprite>() {
			@Override
			public AnimatedSprite create(final float pX, final float pY) {
				return new AnimatedSprite(randInt(
						mActivity.CAMERA_WIDTH / 2,
						mActivity.CAMERA_WIDTH - 100),
						mActivity.CAMERA_HEIGHT,
						mResourceManager.blueBallonTextureRegion,
						GameScene.this.mVertexBufferObjectManager);
			}
		};

		greenEntityFactory = new IEntityFactory<AnimatedSprite>() {
			@Override
			public AnimatedSprite create(float pX, float pY) {
				return new AnimatedSprite(randInt(
						mActivity.CAMERA_WIDTH / 2,
						mActivity.CAMERA_WIDTH - 100),
						mActivity.CAMERA_HEIGHT,
						mResourceManager.greenBallonTextureRegion,
						GameScene.this.mVertexBufferObjectManager);
			}
		};

		redEntityFactory = new IEntityFactory<AnimatedSprite>() {

			@Override
			public AnimatedSprite create(float pX, float pY) {
				return new AnimatedSprite(randInt(
						mActivity.CAMERA_WIDTH / 2,
						mActivity.CAMERA_WIDTH - 100),
						mActivity.CAMERA_HEIGHT,
						mResourceManager.redBallonTextureRegion,
						GameScene.this.mVertexBufferObjectManager);
			}
		};

		yellowEntityFactory = new IEntityFactory<AnimatedSprite>() {
			@Override
			public AnimatedSprite create(float pX, float pY) {
				return new AnimatedSprite(randInt(
						mActivity.CAMERA_WIDTH / 2,
						mActivity.CAMERA_WIDTH - 100),
						mActivity.CAMERA_HEIGHT,
						mResourceManager.yellowBallonTextureRegion,
						GameScene.this.mVertexBufferObjectManager);
			}
		};

		// Built after the level switch because the velocity initializer reads Speed once, here.
		blueParticleSystem = getParticleSystem(blueEntityFactory);
		greenParticleSystem = getParticleSystem(greenEntityFactory);
		redParticleSystem = getParticleSystem(redEntityFactory);
		yellowParticleSystem = getParticleSystem(yellowEntityFactory);

		attachChild(blueParticleSystem);
		attachChild(greenParticleSystem);
		attachChild(redParticleSystem);
		attachChild(yellowParticleSystem);

		// Background sprite is stretched to fill the camera exactly.
		Sprite backSprite = new Sprite(0, 0,
				mResourceManager.backgroundITextureRegion,
				this.mVertexBufferObjectManager);
		backSprite.setHeight(mActivity.CAMERA_HEIGHT);
		backSprite.setWidth(mActivity.CAMERA_WIDTH);
		Background background = new SpriteBackground(backSprite);

		arrowModifier = new MoveModifier(1, centerX, mActivity.CAMERA_WIDTH
				+ 400, centerY, -400);
		arrowModifier.addModifierListener(new IModifier.IModifierListener<IEntity>() {
			@Override
			public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
			}

			@Override
			public void onModifierFinished(IModifier<IEntity> pModifier,
					IEntity pItem) {
				arrowModifier.reset();
			}
		});

		cutterEntityModifier = new MoveXModifier(2, mActivity.CAMERA_WIDTH / 2,
				mActivity.CAMERA_WIDTH);
		cutterEntityModifier1 = new MoveXModifier(2, mActivity.CAMERA_WIDTH,
				mActivity.CAMERA_WIDTH / 2);
		// Bow size is cached so the update handler can place each rebuilt arrow without reading
		// the bow.
		bowHeight = bow.getHeight();
		bowWidth = bow.getWidth();

		cutterEntityModifier
				.addModifierListener(new IModifier.IModifierListener<IEntity>() {
					@Override
					public void onModifierStarted(IModifier<IEntity> pModifier,
							IEntity pItem) {
					}

					@Override
					public void onModifierFinished(IModifier<IEntity> pModifier,
							IEntity pItem) {
						cutterEntityModifier1 = new MoveXModifier(2,
								mActivity.CAMERA_WIDTH,
								mActivity.CAMERA_WIDTH / 2);
					}
				});

		cutterEntityModifier1
				.addModifierListener(new IModifier.IModifierListener<IEntity>() {
					@Override
					public void onModifierStarted(IModifier<IEntity> pModifier,
							IEntity pItem) {
					}

					@Override
					public void onModifierFinished(IModifier<IEntity> pModifier,
							IEntity pItem) {
						canCut = false;
					}
				});

		// Only the two buttons and the bow take touches; balloons are hit by position tests in the
		// update loop.
		registerTouchArea(soundSprite);
		registerTouchArea(playPauseSprite);

		// Attach order is draw order: the particle systems were attached first, so balloons pass
		// behind the bow, and the buttons come last and draw on top.
		attachChild(bow);
		registerTouchArea(bow);

		attachChild(arrowSprite);

		attachChild(ScoreText);
		attachChild(countText);

		this.setBackground(background);
		// Registering the world here makes it step with the scene each frame.
		registerUpdateHandler(physicsWorlds.get(0));

		attachChild(arrowBallon);
		attachChild(bombSprite);

		attachChild(playPauseSprite);
		attachChild(soundSprite);

		// Game loop, run once per frame after the physics step registered above.
		registerUpdateHandler(new IUpdateHandler() {

			@Override
			public void reset() {
			}

			@Override
			public void onUpdate(final float pSecondsElapsed) {

				// arrow left the screen: rebuild the physics world with a fresh arrow
				if (arrowSprites.get(0).getX() > mActivity.CAMERA_WIDTH
						+ arrowSprite.getWidth()
						|| arrowSprites.get(0).getY() > mActivity.CAMERA_HEIGHT
								+ arrowSprite.getHeight()) {
					// Set on every frame the arrow is past the right or bottom edge, re-enabling
					// the bow.
					canFire = true;
					// arrowLaunched limits the rebuild to once per shot: it is cleared below and
					// set again on the next release.
					if (arrowLaunched) {
						arrowBodies
								.get(arrowBodies.size() - 1)
								.applyLinearImpulse(new Vector2(0, 0),
										new Vector2(0, 0), true);
						arrowBodies.clear();
						detachChild(arrowSprites.get(0));
						arrowSprites.clear();
						// Unregister and dispose of the old world before dropping it, otherwise it
						// keeps stepping. The new world is registered only after its connector exists.
						unregisterUpdateHandler(physicsWorlds.get(0));
						physicsWorlds.get(0).dispose();
						physicsWorlds.clear();
						physicsWorlds
								.add(new PhysicsWorld(new Vector2(0, 0), false));

						// New arrow goes back on the bow, centred vertically by half of (height /
						// 1.1), and is hidden until fired.
						arrowSprites.add(new Sprite((float) (centerX
								+ bowWidth / 5.5), (float) (centerY
								+ bowHeight / 2 - arrowSprite.getHeight() / 2.2),
								TextureRegionFactory
										.extractFromTexture(mResourceManager.arrowTexture),
								GameScene.this.mVertexBufferObjectManager));

						arrowSprites.get(arrowSprites.size() - 1).setVisible(
								false);

						arrowBodies.add(PhysicsFactory.createBoxBody(
								physicsWorlds.get(0), arrowSprites.get(0),
								BodyDef.BodyType.DynamicBody, arrowDef));

						connector = new PhysicsConnector(arrowSprites.get(0),
								arrowBodies.get(0), true, false);

						physicsWorlds.get(0).registerPhysicsConnector(connector);

						registerUpdateHandler(physicsWorlds.get(0));

						attachChild(arrowSprites.get(0));
						arrowLaunched = false;
					}
				}

				// arrowX is the arrow's right edge, its tip; the hit tests pair it with the
				// sprite's top Y.
				try {
					arrowX = (int) (arrowSprites.get(arrowSprites.size() - 1)
							.getX() + arrowSprites.get(
							arrowSprites.size() - 1).getWidth());
				} catch (Exception e) {
					Log.e("Error", "" + e.toString());
				}

				// Example: a balloon at X = 500, 60 wide, is hit when the tip is in [500, 560] and
				// the arrow's top Y is within the balloon's height.
				for (int i = 0; i < entities.size(); i++) {
					if (arrowX >= entities.get(i).getX()
							&& arrowX <= entities.get(i).getX()
									+ entities.get(i).getWidth()
							&& arrowSprites.get(arrowSprites.size() - 1)
									.getY() >= entities.get(i).getY()
							&& arrowSprites.get(arrowSprites.size() - 1)
									.getY() <= entities.get(i).getY()
									+ entities.get(i).getHeight()) {
						animateBubble(entities.get(i));
						mResourceManager.ballon.play();
						entities.remove(i);
					}

					// Balloons at or above the top edge stop being tracked; the catch absorbs the
					// out-of-range read when the item just removed was the last one.
					try {
						if (entities.get(i).getY() <= 0) {
							entities.remove(i);
						}
					} catch (Exception e) {
					}
				}

				// bombBlast is re-armed on every press, so a bomb hit counts once per shot. Every
				// tracked balloon then pops and scores 20.
				if (arrowX >= bombSprite.getX()
						&& arrowX <= bombSprite.getX() + bombSprite.getWidth()
						&& arrowSprites.get(arrowSprites.size() - 1).getY() >= bombSprite
								.getY()
						&& arrowSprites.get(arrowSprites.size() - 1).getY() <= bombSprite
								.getY() + bombSprite.getHeight() && bombBlast
						&& bombSprite.isVisible()) {
					mResourceManager.bomb.play();
					bombBlast = false;
					// The blast animation starts once, then every tracked balloon pops.
					bombSprite.animate(50, new AnimatedSprite.IAnimationListener() {

						@Override
						public void onAnimationStarted(
								AnimatedSprite pAnimatedSprite,
								int pInitialLoopCount) {

						}

						@Override
						public void onAnimationLoopFinished(
								AnimatedSprite pAnimatedSprite,
								int pRemainingLoopCount,
								int pInitialLoopCount) {
							// After one loop of the blast frames the bomb hides and returns to
							// frame 0, ready for its next spawn.
							bombSprite.setVisible(false);
							bombSprite.stopAnimation();
							bombSprite.setCurrentTileIndex(0);
						}

						@Override
						public void onAnimationFrameChanged(
								AnimatedSprite pAnimatedSprite,
								int pOldFrameIndex, int pNewFrameIndex) {
						}

						@Override
						public void onAnimationFinished(
								AnimatedSprite pAnimatedSprite) {
						}
					});
					for (int i = 0; i < entities.size(); i++) {
						animateBubble(entities.get(i));
					}
				}

				// Bonus balloon hit: it must be visible and the gate armed by this press, giving
				// +3 arrows and, through animateBubble, +20 score.
				if (arrowX >= arrowBallon.getX()
						&& arrowX <= arrowBallon.getX()
								+ arrowBallon.getWidth()
						&& arrowSprites.get(arrowSprites.size() - 1).getY() >= arrowBallon
								.getY()
						&& arrowSprites.get(arrowSprites.size() - 1).getY() <= arrowBallon
								.getY() + arrowBallon.getHeight() && arrowUp
						&& arrowBallon.isVisible()) {
					arrowUp = false;
					arrowCount += 3;
					detachChild(countText);

					countText = new Text(
							(float) (mActivity.CAMERA_WIDTH - mActivity.CAMERA_HEIGHT / 2.5),
							playPauseSprite.getHeight() + 10,
							mResourceManager.font1, "Arrows : " + arrowCount,
							GameScene.this.mVertexBufferObjectManager);
					attachChild(countText);
					mResourceManager.ballon.play();
					animateBubble(arrowBallon);
				}

				// At 60 frames per second the next spawn, 1000 to 2000 frames away, is about 17 to
				// 33 seconds off.
				cutterTime -= 1;
				if (cutterTime <= 0) {
					cutterTime = randInt(1000, 2000);
					// Values 0 and 1 launch the bomb, 2 and 3 the bonus balloon, so each is chosen
					// half the time.
					switch (randInt(0, 3)) {
					case 0:
						bombSprite.setX(randInt(
								(int) (mActivity.CAMERA_WIDTH / 1.5),
								mActivity.CAMERA_WIDTH - 100));
						bombSprite.setVisible(true);
						// Bomb rises from 200 pixels above the bottom to 600 above the top over 4
						// seconds.
						bombSprite
								.registerEntityModifier(new MoveYModifier(4,
										mActivity.CAMERA_HEIGHT - 200, -600));
						break;
					case 1:
						bombSprite.setX(randInt(
								(int) (mActivity.CAMERA_WIDTH / 1.5),
								mActivity.CAMERA_WIDTH - 100));
						bombSprite.setVisible(true);
						bombSprite
								.registerEntityModifier(new MoveYModifier(4,
										mActivity.CAMERA_HEIGHT - 200, -600));
						break;
					case 2:
						arrowBallon.setX(randInt(
								(int) (mActivity.CAMERA_WIDTH / 1.5),
								mActivity.CAMERA_WIDTH - 100));
						arrowBallon.setVisible(true);
						// Scale goes back to 1 because a pop grows the balloon to 5; visibility is
						// restored because a pop hides it.
						arrowBallon.setScale(1);
						arrowBallon.registerEntityModifier(new MoveYModifier(6,
								mActivity.CAMERA_HEIGHT - 200, -200));
						break;

					case 3:
						arrowBallon.setX(randInt(
								(int) (mActivity.CAMERA_WIDTH / 1.5),
								mActivity.CAMERA_WIDTH - 100));
						arrowBallon.setVisible(true);
						arrowBallon.setScale(1);
						arrowBallon.registerEntityModifier(new MoveYModifier(6,
								mActivity.CAMERA_HEIGHT - 200, -200));
						break;

					}
				}
			}
		});

	}

	@Override
	public void onBackKeyPressed() {
	}

	@Override
	public SceneManager.SceneType getSceneType() {
		return SceneManager.SceneType.SCENE_GAME;
	}

	@Override
	public void disposeScene() {
	}

	// random integer in [min, max]
	public static int randInt(int min, int max) {
		// nextInt(max - min + 1) makes both ends inclusive, e.g. randInt(0, 3) gives 0 to 3; max
		// must be at least min or nextInt throws.
		return new Random().nextInt((max - min) + 1) + min;
	}

	/**
	 * Returns a balloon particle system that is not yet attached; the caller attaches it to the
	 * scene.
	 */
	ParticleSystem<AnimatedSprite> getParticleSystem(
			IEntityFactory<AnimatedSprite> entityFactory) {
		// The emitter is a line CAMERA_WIDTH / 4 wide, centred at X = 3/4 of the width and Y =
		// CAMERA_HEIGHT. It spawns at most 1 particle per second, with at most 600 alive. The
		// factories ignore pX and pY and pick their own X in [CAMERA_WIDTH / 2, CAMERA_WIDTH -
		// 100].
		final ParticleSystem<AnimatedSprite> particleSystem = new ParticleSystem<AnimatedSprite>(
				entityFactory, new RectangleParticleEmitter(
						mActivity.CAMERA_WIDTH - mActivity.CAMERA_WIDTH / 4,
						mActivity.CAMERA_HEIGHT,
						mActivity.CAMERA_WIDTH / 4, 0), 0, 1, 600);
		particleSystem.addParticleInitializer(new IParticleInitializer<AnimatedSprite>() {
			@Override
			public void onInitializeParticle(
					Particle<AnimatedSprite> particle) {
				// Every spawned balloon joins entities, which is how the update handler learns of
				// it.
				entities.add(particle.getEntity());
				balloonXs.add(particle.getEntity().getX());
			}
		});

		// Vertical velocity lies between Speed + 100 and Speed: at level 1, between -100 and -200
		// pixels per second upward, with ±3 sideways drift.
		particleSystem
				.addParticleInitializer(new VelocityParticleInitializer<AnimatedSprite>(
						-3, 3, Speed + 100, Speed

				));
		// Small constant upward acceleration, so balloons speed up slightly as they climb.
		particleSystem.addParticleInitializer(new AccelerationParticleInitializer<AnimatedSprite>(
				0, -2));
		// Each balloon particle expires 20 seconds after it spawns.
		particleSystem
				.addParticleInitializer(new ExpireParticleInitializer<AnimatedSprite>(
						20));

		return particleSystem;
	}

	/**
	 * Pops a balloon: adds 20 to the score, replaces the score text, and starts the grow-and-burst
	 * effect; the caller removes it from entities where needed.
	 */
	public void animateBubble(final AnimatedSprite animatedSprite) {
		detachChild(ScoreText);
		score += 20;
		ScoreText = new Text(50, playPauseSprite.getHeight() + 10,
				mResourceManager.font, "Score : " + score,
				this.mVertexBufferObjectManager);
		attachChild(ScoreText);
		// Grows the sprite from 1x to 5x over 10 seconds; it is normally hidden long before that
		// by the animation below.
		animatedSprite.registerEntityModifier(new ScaleModifier(10, 1, 5));
		// Frames advance every 50 ms, and when the first loop ends the sprite is hidden and reset
		// to frame 0.
		animatedSprite.animate(50, new AnimatedSprite.IAnimationListener() {

			@Override
			public void onAnimationStarted(AnimatedSprite pAnimatedSprite,
					int pInitialLoopCount) {

			}

			@Override
			public void onAnimationLoopFinished(
					AnimatedSprite pAnimatedSprite, int pRemainingLoopCount,
					int pInitialLoopCount) {
				animatedSprite.setVisible(false);
				animatedSprite.stopAnimation();
				animatedSprite.setCurrentTileIndex(0);
			}

			@Override
			public void onAnimationFrameChanged(
					AnimatedSprite pAnimatedSprite, int pOldFrameIndex,
					int pNewFrameIndex) {
			}

			@Override
			public void onAnimationFinished(AnimatedSprite pAnimatedSprite) {
			}
		});

	}

}
