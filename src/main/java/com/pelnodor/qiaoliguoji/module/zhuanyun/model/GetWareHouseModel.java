package com.pelnodor.qiaoliguoji.module.zhuanyun.model;

/**
 * Warehouse type. Only declared as a field type (ZhuanyunDetailActivity); no member of it is
 * read anywhere, so it has none.
 */
public class GetWareHouseModel {
}
