package com.ng.bubble.model;

import com.badlogic.gdx.Gdx;

/**
 * One level's goal. The goals of all levels come from data/levels.txt, one line per level, read
 * once on first use.
 */
public class LevelData {
    /**
     * The level being played, 0-based.
     */
    public static int level;
    private static LevelData[] levels;

    public TargetType target_type;

    public static LevelData getLevelData() {
        return getLevelData(level);
    }

    public static LevelData getLevelData(int index) {
        if (levels == null) {
            String[] lines = Gdx.files.internal("data/levels.txt").readString().trim().split("\\s+");
            levels = new LevelData[lines.length];
            for (int i = 0; i < lines.length; i++) {
                levels[i] = new LevelData();
                levels[i].target_type = TargetType.valueOf(lines[i]);
            }
        }
        return levels[index];
    }

    public boolean isStarLevel() {
        return target_type == TargetType.STAR;
    }

    public boolean isAnimalLevel() {
        return target_type == TargetType.ANIMAL;
    }

    public boolean isGhostLevel() {
        return target_type == TargetType.GHOST;
    }

    public boolean isMorganaLevel() {
        return target_type == TargetType.MORGANA;
    }

    public boolean isDogLevel() {
        return target_type == TargetType.DOG;
    }

    public boolean isCollectable() {
        return target_type == TargetType.COLLECTABLE;
    }

    /**
     * In the order of Assets.TARGET_NAME: hinge stars, fox, seal, boss shark, dog, bone.
     */
    public enum TargetType {
        STAR, ANIMAL, GHOST, MORGANA, DOG, COLLECTABLE
    }
}
