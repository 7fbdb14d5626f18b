/*
 * Stores one distinct skill level, using the trimmed text itself as the primary key.
 */
package com.brivodor.vmworld.event.dbmodel;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "skillLevels")
public class SkillLevelModel {
    @DatabaseField(id = true)
    public String skill_level;

    public SkillLevelModel(){}
    public SkillLevelModel(String skill_level)
    {
        // The emptiness check runs before trimming, so input made only of spaces passes it and
        // becomes an empty key. Exactly empty input leaves the key null.
        if(!skill_level.equals(""))
        {
            this.skill_level = skill_level.trim();
        }
    }
}
