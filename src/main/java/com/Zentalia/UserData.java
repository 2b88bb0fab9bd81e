package com.Zentalia;

/**
 * Holds one player's progress in plain public fields: id, a newbie flag, score, gold, day, and
 * upgrade levels for attack and four active skills. Skills and the save code read and change these
 * fields directly.
 */
public class UserData {
    
    public int id;
    /**
     * init does not reset this field, so it keeps its initializer value.
     */
    public int key = 895743324;
    public int newbie;
    
	public int score;
	public int gold;
	public int day;
	
	//全域屬性 Global Attribute
	//攻擊 Attack
	public int AttackLv;
	public int AttackStaLv;
	public int AttackRegenLv;
	
	//主動技能 Active Skill
	public int SlipperLv;
	public int SlipperCritLv;
	public int SlipperMultiLv;
	
	public int BurnLv;
	public int BurnDurLv;
	public int BurnAreaLv;
	
	public int BombLv;
	public int BombDurLv;
	public int BombAreaLv;
	
	public int BowlingLv;
	public int BowlingCD;
	public int BowlingSizeLv;
	
	/**
	 * Resets a new profile: the id is set, newbie is 1, day starts at 1, and every other counter
	 * and level is 0.
	 */
	public void init(int pID){
		
        id = pID;
        newbie = 1;
        
    	score = 0;
    	gold = 0;
    	day = 1;
    	
    	AttackLv = 0;
    	AttackStaLv = 0;
    	AttackRegenLv = 0;
    	
    	SlipperLv = 0;
    	SlipperCritLv = 0;
    	SlipperMultiLv = 0;

    	BurnLv = 0;
    	BurnDurLv = 0;
    	BurnAreaLv = 0;
    	
    	BombLv = 0;
    	BombDurLv = 0;
    	BombAreaLv = 0;
    	
    	BowlingLv = 0;
    	BowlingCD = 0;
    	BowlingSizeLv = 0;
	}
}
