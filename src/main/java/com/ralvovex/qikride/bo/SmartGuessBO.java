/*
 * Guesses a trip's origin and destination stops from usage weights kept in the smart_guess table,
 * the user's favorites and default destinations, and raises those weights after each trip.
 * findFromStop intersects the closest stops with the top guesses, and findToStop tries favorites
 * or weights first, then default destinations. The guess list and the origin's destination list
 * are loaded once and cached in fields, so the destination list is reused regardless of the
 * fromStopId passed later, until reset through its setter.
 */
package com.ralvovex.qikride.bo;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.location.Location;

import com.ralvovex.qikride.constants.AppConstants;
import com.ralvovex.qikride.facade.DAOFacade;
import com.ralvovex.qikride.facade.DAOFacadeFactory;
import com.ralvovex.qikride.lib.view.vo.FavoritesViewVO;
import com.ralvovex.qikride.lib.view.vo.ItemsViewVO;
import com.ralvovex.qikride.lib.view.vo.StopDistanceViewVO;
import com.ralvovex.qikride.lib.vo.SmartGuess;

import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

public class SmartGuessBO {
	private DAOFacade facade = DAOFacadeFactory.getDaoFacadeInstance();
	private List<SmartGuess> smartVOLst = null;
	private List<ItemsViewVO> destForStopItems = null;
	/**
	 * Counts matches found by findToStopUsingDefDest; it is never reset here, so it accumulates
	 * over calls.
	 */
	private int count = 0;
	private ClosestLocationBO closeBO = null;

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public List<ItemsViewVO> getDestForStopItems() {
		return destForStopItems;
	}

	public void setDestForStopItems(List<ItemsViewVO> destForStopItems) {
		this.destForStopItems = destForStopItems;
	}

	public List<SmartGuess> getSmartVOLst() {
		return smartVOLst;
	}

	public void setSmartVOLst(List<SmartGuess> smartVOLst) {
		this.smartVOLst = smartVOLst;
	}

	public ItemsViewVO findFromStop(SQLiteDatabase db,
			ClosestLocationBO closeBO, Location location) {

		ItemsViewVO itemVO = null;
		// Closest stops are scanned in the order returned, so the nearest stop that is also among
		// the top guesses wins; a null list gives a null result.
		List<StopDistanceViewVO> itemList = closeBO
				.getClosestStops(db, location);
		if (itemList != null) {

			boolean foundFromStopFlag = false;
			List<SmartGuess> tmpSmartLst = fetchGuessLst(db);

			// Need to iterate both lst to get commong ones
			for (StopDistanceViewVO item : itemList) {
				for (SmartGuess smartVO : tmpSmartLst) {
					if (item.getStopId().equals(smartVO.getStopId())) {
						itemVO = new ItemsViewVO();
						itemVO.setStopId(item.getStopId());
						itemVO.setStopName(item.getStopName());
						foundFromStopFlag = true;
						break;
					}

				}
				if (foundFromStopFlag) {
					break;
				}
			}

			// frequently used, top of closest ones
			if (itemVO == null) {
				itemVO = new ItemsViewVO();
				itemVO.setStopId(itemList.get(0).getStopId());
				itemVO.setStopName(itemList.get(0).getStopName());

			}
		}
		return itemVO;
	}

	private List<SmartGuess> fetchGuessLst(SQLiteDatabase db) {

		// Loads up to SMART_GUESS_LIMIT guesses on first use; later calls return the cached list
		// without querying.
		if (getSmartVOLst() == null) {
			smartVOLst = facade.selectTopSmartGuess(db, AppConstants.SMART_GUESS_LIMIT);
			setSmartVOLst(smartVOLst);
		}

		return getSmartVOLst();
	}

	private List<ItemsViewVO> fetchDestForStopLst(SQLiteDatabase db,
			String fromStopId) {
		if (getDestForStopItems() == null) {
			Set<String> seenStopIds = new HashSet<String>();

			destForStopItems = new LinkedList<ItemsViewVO>();

			// Duplicate destination rows are dropped by stop id, keeping the first occurrence and
			// the facade's order.
			for (ItemsViewVO itemVO : facade.selectDestForStop(db, fromStopId)) {
				if (!seenStopIds.contains(itemVO.getStopId())) {
					destForStopItems.add(itemVO);
					seenStopIds.add(itemVO.getStopId());
				}
			}
			setDestForStopItems(destForStopItems);
		}

		return getDestForStopItems();
	}

	public ItemsViewVO findToStop(SQLiteDatabase db, String fromStopId) {

		// A null from favorites or weights falls back to the first default destination reachable
		// from the origin.
		ItemsViewVO toStopItemVO = findToStopUsingFavOrWeight(db, fromStopId);
		if (toStopItemVO == null)
			toStopItemVO = findToStopUsingDefDest(db, fromStopId);

		return toStopItemVO;

	}

	private ItemsViewVO resolveToStopItemWithFav(SQLiteDatabase db,
			List<FavoritesViewVO> favItemVOLst, String fromStopId) {

		ItemsViewVO toStopItemVO = null;

		// With several favorites, the first smart guess that is also a favorite destination wins.
		// If none matches, null is returned, so findToStop falls back to default destinations.
		if (favItemVOLst.size() > 1) {

			List<SmartGuess> tmpSmartLst = fetchGuessLst(db);

			boolean foundToStopFlag = false;
			// Need to iterate both lst to get commong ones
			for (SmartGuess smartVO : tmpSmartLst) {
				for (FavoritesViewVO favVO : favItemVOLst) {
					if (smartVO.getStopId().equals(favVO.getToStopId())) {
						toStopItemVO = new ItemsViewVO();
						toStopItemVO.setStopId(smartVO.getStopId());
						toStopItemVO.setStopName(smartVO.getStopName());
						foundToStopFlag = true;
						break;
					}
				}// Fav Lst
				if (foundToStopFlag) {
					break;
				}
			}// Smart Lst
		} else {

			toStopItemVO = new ItemsViewVO();
			toStopItemVO.setStopId(favItemVOLst.get(0).getToStopId());
			toStopItemVO.setStopName(favItemVOLst.get(0).getToStopName());
		}
		return toStopItemVO;
	}

	public ItemsViewVO findToStopUsingFavOrWeight(SQLiteDatabase db,
			String fromStopId) {

		List<FavoritesViewVO> favItemVOLst = facade.selectFavForFromStopId(db,
				fromStopId);

		ItemsViewVO toStopItemVO;

		// With no favorites for the origin, destinations are ranked by smart-guess weight instead.
		if (favItemVOLst == null || favItemVOLst.isEmpty()) {
			// Use basis and use smart guess
			List<SmartGuess> tmpSmartLst = fetchGuessLst(db);
			List<ItemsViewVO> tmpDestStopItems = fetchDestForStopLst(db,
					fromStopId);

			List<ItemsViewVO> possibleToStops = new LinkedList<ItemsViewVO>();
			long topWeight = -1;

			// Need to iterate both lst to get common ones
			for (SmartGuess smartVO : tmpSmartLst) {
				for (ItemsViewVO toItem : tmpDestStopItems) {
					if (toItem.getStopId().equals(smartVO.getStopId())) {

						// Filter more than 1, take the highest ones
						if (topWeight == -1) {
							topWeight = smartVO.getWeightage();
						}

						if (smartVO.getWeightage() == topWeight) {
							possibleToStops.add(toItem);
						}
					}
				}// for - dest lst
			}// for - Smart lst

			// Resolve tie now
			toStopItemVO = breakTieAndResolveToStopItem(db, possibleToStops);

		} else {
			toStopItemVO = resolveToStopItemWithFav(db, favItemVOLst,
					fromStopId);
		}

		return toStopItemVO;
	}

	private ItemsViewVO breakTieAndResolveToStopItem(SQLiteDatabase db,
			List<ItemsViewVO> possibleToStops) {
		ItemsViewVO toStopItemVO = null;
		boolean foundToStopFlag = false;

		if (possibleToStops != null) {
			// Ties are settled by default destinations: the first default destination that is also
			// a candidate wins, in the default list's order.
			if (possibleToStops.size() > 1) {

				List<ItemsViewVO> defaultDestLst = facade
						.selectAllDefaultDest(db);

				// uniquely map possible to stops as of now using a tie logic
				for (ItemsViewVO defaultItemVO : defaultDestLst) {
					for (ItemsViewVO possibleItemVO : possibleToStops) {
						if (possibleItemVO.getStopId().equals(
								defaultItemVO.getStopId())) {
							toStopItemVO = possibleItemVO;
							foundToStopFlag = true;
							break;
						}
					}

					if (foundToStopFlag) {
						break;
					}

				}
			}

			// When nothing works return the very first one
			if (toStopItemVO == null && !possibleToStops.isEmpty()) {
				toStopItemVO = possibleToStops.get(0);
			}
		}

		return toStopItemVO;
	}

	public ItemsViewVO findToStopUsingDefDest(SQLiteDatabase db,
			String fromStopId) {

		ItemsViewVO toStopItemVO = null;

		// Use only default destination
		List<ItemsViewVO> defaultDestLst = facade.selectAllDefaultDest(db);
		List<ItemsViewVO> tmpDestStopItems = fetchDestForStopLst(db,
				fromStopId);

		// Intersection uniquely map possible to stops as of now
		boolean foundToStopFlag = false;
		// Outer loop over default destinations, so their order decides which reachable one is
		// returned; every further match still raises count. For example, three reachable defaults
		// add 3 and return the first.
		for (ItemsViewVO defItemVO : defaultDestLst) {
			for (ItemsViewVO allDestItem : tmpDestStopItems) {

				// Meaning from stop goes to present defaultDest
				if (allDestItem.getStopId().equals(defItemVO.getStopId())) {

					// Keeps the default-list item, not the destination-list item, as the result.
					if (!foundToStopFlag) {// First time we are getting a unique
											// stop
						toStopItemVO = defItemVO;
						foundToStopFlag = true;
					}
					setCount(getCount() + 1);
				}

			}
		}

		return toStopItemVO;
	}

	public void updateSmartTable(SQLiteDatabase db, String fromStopId,
			String fromStopName, String toStopId, String toStopName,
			boolean isFav) {

		// Both ends of a trip gain weight, so stops used as origin or destination both rise in
		// later guesses.
		updateSmartTableHelper(db, fromStopId, fromStopName, isFav);

		updateSmartTableHelper(db, toStopId, toStopName, isFav);

	}

	public void updateSmartTableHelper(SQLiteDatabase db, String stopId,
			String stopName, boolean isFav) {

		SmartGuess smartGuess = facade.selectSmartGuessForStopId(db, stopId);
		ContentValues initialValue = new ContentValues();
		initialValue.put("stop_id", stopId);
		initialValue.put("stop_name", stopName);

		// A weight of zero or less is treated as no row yet and is inserted with SG_REG_INCREMENT,
		// even for favorite trips.
		if (smartGuess.getWeightage() > 0) {
			if (!isFav) {// Increment Smart weight only for non favorite regular
							// trips
				initialValue.put("weightage", smartGuess.getWeightage()
						+ AppConstants.SG_REG_INCREMENT);
			}

			// For favorite trips the update carries only the id and name, so the stored weight
			// stays unchanged.
			facade.updateSmartTable(db, initialValue);
		} else {
			initialValue.put("weightage", AppConstants.SG_REG_INCREMENT);
			facade.insert(db, "smart_guess", initialValue);
		}

	}

	public void restoreSmartGuessLst(SQLiteDatabase db,
			List<SmartGuess> smartVOLst) {
		// Builds one row per guess, carrying the stored weight over as is, and inserts them all in
		// a single facade call.
		Collection<ContentValues> contentValLst = new LinkedList<ContentValues>();

		try {
			for (SmartGuess guessVO : smartVOLst) {
				ContentValues initialValues = new ContentValues();
				initialValues.put("stop_id", guessVO.getStopId());
				initialValues.put("stop_name", guessVO.getStopName());
				initialValues.put("weightage", guessVO.getWeightage());
				contentValLst.add(initialValues);
			}

			facade.insert(db, "smart_guess", contentValLst);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
}
