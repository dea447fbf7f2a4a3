/*
 * Adds, restores, updates and queries rows of the favorites table through the shared DAOFacade.
 * Each row stores the two stop ids and names, a key built from both ids and a status starting at
 * A. The update and delete methods and the single-value lookups catch and print exceptions and
 * return a default, while isFavInDB, isFavExists and selectAllFavorites let them propagate.
 */
package com.ralvovex.qikride.bo;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.ralvovex.qikride.facade.DAOFacade;
import com.ralvovex.qikride.facade.DAOFacadeFactory;
import com.ralvovex.qikride.lib.view.vo.FavoritesViewVO;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

public class FavoritesBO {
	
	private DAOFacade facade;
	
	public FavoritesBO() {
		facade = DAOFacadeFactory.getDaoFacadeInstance();
	}
	
	public void insertFavorite(SQLiteDatabase dbRead, String fromId, String fromName, String toId, String toName) {
		Collection<ContentValues> contentValLst = new LinkedList<ContentValues>();
		try {
			ContentValues initialValues = new ContentValues();
			initialValues.put("from_stop_id", fromId);
			initialValues.put("from_stop_name", fromName);
			initialValues.put("to_stop_id", toId);
			initialValues.put("to_stop_name", toName);
			
			// The key is the plain concatenation of the two ids, so from 12 and to 345 give 12345.
			initialValues.put("key", fromId + toId);
			initialValues.put("status", "A");
			contentValLst.add(initialValues);	
			facade.insert(dbRead, "favorites", contentValLst);
		} catch (Exception e) {
			e.printStackTrace();
		} 
	}
	
	public void restoreFavorites(SQLiteDatabase dbRead, List<FavoritesViewVO> favVOLst) {
		Collection<ContentValues> contentValLst = new LinkedList<ContentValues>();
		ContentValues initialValues;
		try {
			// All rows are built first and written in one insert call, so if building any row
			// throws, nothing is inserted.
			for (FavoritesViewVO favVO : favVOLst) {
				initialValues = new ContentValues();
				initialValues.put("from_stop_id", favVO.getFromStopId());
				initialValues.put("from_stop_name", favVO.getFromStopName());
				initialValues.put("to_stop_id", favVO.getToStopId() );
				initialValues.put("to_stop_name", favVO.getToStopName());				
				initialValues.put("key", favVO.getFromStopId() + favVO.getToStopId());
				initialValues.put("status", "A");
				contentValLst.add(initialValues);	
			}
			facade.insert(dbRead, "favorites", contentValLst);
		} catch (Exception e) {
			e.printStackTrace();
		} 
	}

	public void deleteFavorite(SQLiteDatabase db, String favId) {
		try {
			facade.deleteFavorite(db, favId);
		} catch (Exception e) {
			e.printStackTrace();
		} 
	}

	public void deleteInactiveFavorite(SQLiteDatabase db){
		try {
			// The status code IA is passed to the facade to pick which favorites are removed.
			facade.deleteInactiveFavorite(db,"IA");
		} catch (Exception e) {
			e.printStackTrace();
		} 
	}

	public void updateFavoriteStatus(SQLiteDatabase db, String status, String favId) {
		try {
			facade.updateFavoriteStatus(db, status, favId);
		} catch (Exception e) {
			e.printStackTrace();
		} 
	}
	
	public String selectCurrentStatusOfFav(SQLiteDatabase db, String fromStopId, String toStopId) {
		// Returns an empty string when the lookup throws, or whatever the facade returns
		// otherwise.
		String status = "";
		try {
			status = facade.selectCurrentStatusOfFav(db, fromStopId, toStopId);
		} catch (Exception e) {
			e.printStackTrace();
		} 
		return status;
	}

	public List<FavoritesViewVO> selectFavForFromStopId(SQLiteDatabase db, String fromStopId) {
		// Stays null when the facade call throws.
		List<FavoritesViewVO> lst = null;
		try {
			lst = facade.selectFavForFromStopId(db, fromStopId);
		} catch (Exception e) {
			e.printStackTrace();
		} 
		return lst;
	}

	public boolean isFavInDB(SQLiteDatabase dbRead, String fromStopId, String toStopId) {
		// Loads every favorite and compares only the two stop ids, not the status.
		LinkedList<FavoritesViewVO> tmpList = facade.selectAllFavorites(dbRead);
		boolean result = false;
		
		for (FavoritesViewVO favVO : tmpList) {
			if(favVO.getFromStopId().equals(fromStopId) && favVO.getToStopId().equals(toStopId)){
				result = true;
				break;
			}
		}
		
		return result;
	}
	
	public boolean isFavExists(SQLiteDatabase dbRead){
		boolean result = false;
		// Any count above zero means at least one favorite exists.
		int favCount = facade.selectFavCount(dbRead);
		if(favCount > 0)
			result = true;
		return result;
	}
	
	public LinkedList<FavoritesViewVO> selectAllFavorites(SQLiteDatabase dbRead){
		return facade.selectAllFavorites(dbRead);
	}
}
