/*
 * Takes an in-memory snapshot of favorites and smart guesses and writes it back later. Each backup
 * method must run before its restore method on the same instance, because restore reads the field
 * the backup filled. A restore with no snapshot or an empty one does nothing, and the snapshot
 * lives only in this object.
 */
package com.ralvovex.qikride.bo;

import android.database.sqlite.SQLiteDatabase;

import com.ralvovex.qikride.facade.DAOFacade;
import com.ralvovex.qikride.facade.DAOFacadeFactory;
import com.ralvovex.qikride.lib.view.vo.FavoritesViewVO;
import com.ralvovex.qikride.lib.vo.SmartGuess;

import java.util.LinkedList;
import java.util.List;

public class BackupBO {

	private DAOFacade facade;
	private FavoritesBO favBO;
	private SmartGuessBO guessBO;
	private LinkedList<FavoritesViewVO> favVOBak;
	private List<SmartGuess> smartVOBak;

	public BackupBO() {
		facade = DAOFacadeFactory.getDaoFacadeInstance();
		favBO = new FavoritesBO();
		guessBO = new SmartGuessBO();
		// Both snapshots stay null until a backup runs, which the restore checks rely on.
		favVOBak = null;
		smartVOBak = null;
	}
	
	public LinkedList<FavoritesViewVO> backupFavorites(SQLiteDatabase db){
		favVOBak = facade.selectAllFavorites(db);
		return favVOBak;
	}
	public void restoreFavorites(SQLiteDatabase db){
		if(favVOBak != null && !favVOBak.isEmpty())
			favBO.restoreFavorites(db, favVOBak);
	}
	public List<SmartGuess> backupSmartGuess(SQLiteDatabase db){
		// 9999 is passed as the count argument of the top-guesses query.
		smartVOBak = facade.selectTopSmartGuess(db, 9999);
		return smartVOBak;
	}
	public void restoreSmartGuess(SQLiteDatabase db){
		if(smartVOBak != null && !smartVOBak.isEmpty())
			guessBO.restoreSmartGuessLst(db, smartVOBak);
	}
}
