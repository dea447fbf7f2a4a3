package com.ralvovex.qikride.util;

import com.ralvovex.qikride.lib.view.vo.TrainListVO;

import java.util.Comparator;

/**
 * The Class TimeComaparator.
 */
public class TimeComaparator implements Comparator<TrainListVO> {

	@Override
	public int compare(TrainListVO thisTrainVO, TrainListVO otherTrainVO) {

	
		// Returns 1 only when this arrival time is strictly later. Equal times give -1, and this
		// never returns 0.
		return Util.isTmeOneisAfterTimeTwo(
				thisTrainVO.getArrTime(),otherTrainVO.getArrTime()) ?  1: -1;
	}

}
