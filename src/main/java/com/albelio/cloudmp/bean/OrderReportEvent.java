package com.albelio.cloudmp.bean;

/**
 * @描述 事件消息传递
 */
public class OrderReportEvent {

}
