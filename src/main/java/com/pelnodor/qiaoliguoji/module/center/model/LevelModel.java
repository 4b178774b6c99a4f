package com.pelnodor.qiaoliguoji.module.center.model;

/**
 * One cell of the level grid: the text shown (a header, a point threshold, a level name or a
 * discount).
 */
public class LevelModel {

    private String levelName;

    public String getLevelName() {
        return levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }
}
