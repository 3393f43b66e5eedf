/*
 * Groups four message lists, one per category (system, feedback, interaction, schedule), each held
 * as a MessageListBean in a public field. Getters and setters read and write the fields directly,
 * and any category never set stays null.
 */
package com.albelio.cloudmp.model.resp;

import com.albelio.cloudmp.bean.MessageListBean;

public class MessageEntity {
    /**
     * Nothing initializes these fields, so check each one for null before reading its list.
     */
    public MessageListBean background_system;
    public MessageListBean background_feedback;
    public MessageListBean background_interaction;
    public MessageListBean background_schedule;

    public MessageListBean getBackground_feedback() {
        return background_feedback;
    }

    public MessageListBean getBackground_interaction() {
        return background_interaction;
    }

    public MessageListBean getBackground_schedule() {
        return background_schedule;
    }

    public MessageListBean getBackground_system() {
        return background_system;
    }

    public void setBackground_feedback(MessageListBean background_feedback) {
        this.background_feedback = background_feedback;
    }

    public void setBackground_interaction(MessageListBean background_interaction) {
        this.background_interaction = background_interaction;
    }

    public void setBackground_schedule(MessageListBean background_schedule) {
        this.background_schedule = background_schedule;
    }

    public void setBackground_system(MessageListBean background_system) {
        this.background_system = background_system;
    }
}
