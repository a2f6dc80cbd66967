/*
 * Keeps the last MyLocationInfo and notifies Observable observers with it only when a non-null
 * value that differs from the stored one arrives.
 */
package com.welnelio.carmanager;

import java.util.Observable;

/**
 * 自己的位置的被观察对象
 * 
 */
public class MyLocationObservable extends Observable {
	private final String logTag = LogUtil.getTag(getClass());// 日志标记
	private MyLocationInfo currentInfo; // 当前数据

	/**
	 * 判断数据是否发生变化,是否可以收到事件
	 * 
	 * @param newInfo
	 *            要设置的新数据
	 * @return true初次设置或者不一致,false一致不用处理
	 */
	private boolean isChanged(MyLocationInfo newInfo) {
		// 不空且与当前数据不同,就可以收到事件
		return newInfo != null && !newInfo.equals(currentInfo);
	}

	/**
	 * 更新地理位置数据.数据变化时,会通知注册的观察者
	 * 
	 * @param newInfo
	 *            新的数据
	 */
	public void updateLocation(MyLocationInfo newInfo) {
		LogUtil.d(logTag, "isChange() = %s", isChanged(newInfo));
		LogUtil.d(logTag, "countObservers() = %s", countObservers());
		if (isChanged(newInfo)) {
			currentInfo = newInfo;
			// notifyObservers does nothing unless setChanged runs first; the change test uses
			// identity because MyLocationInfo does not override equals.
			setChanged();
			notifyObservers(currentInfo);
		}
	}

}
