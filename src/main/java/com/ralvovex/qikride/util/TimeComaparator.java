package com.ralvovex.qikride.util;

import com.ralvovex.qikride.lib.view.vo.TrainListVO;

import java.util.Comparator;

/**
 * The Class TimeComaparator.
 */
public class TimeComaparator implements Comparator<TrainListVO> {

	@Override
	public int compare(TrainListVO thisTrainVO, TrainListVO otherTrainVO) {

	
		// Returns 1 when this arrival time is strictly later, -1 when it is earlier, 0 when equal.
		return Util.isTmeOneisAfterTimeTwo(
				thisTrainVO.getArrTime(),otherTrainVO.getArrTime()) ?  1
				: Util.isTmeOneisAfterTimeTwo(otherTrainVO.getArrTime(), thisTrainVO.getArrTime()) ? -1 : 0;
	}

}
