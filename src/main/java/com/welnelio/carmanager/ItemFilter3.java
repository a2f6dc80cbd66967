package com.welnelio.carmanager;

/**
 * 抽象对象的过滤器。
 */
public interface ItemFilter3 {

    /**
     * Returns true when item should be kept.
     */
    boolean accept(ActionMenu item);

}
