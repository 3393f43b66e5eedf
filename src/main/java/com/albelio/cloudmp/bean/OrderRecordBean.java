package com.albelio.cloudmp.bean;

/**
 * @描述 订单流程记录实体类
 */
public class OrderRecordBean {

}
