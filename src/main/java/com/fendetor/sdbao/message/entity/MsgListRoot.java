package com.fendetor.sdbao.message.entity;

import java.util.List;

/**
 * One page of the message list (MsgService.msgList): the messages, the offset to ask for next and
 * whether a next page exists.
 */
public class MsgListRoot {

    private List<MsgRoot> userRecipientVos;
    private int offset;
    private boolean nextExist;

    public List<MsgRoot> getUserRecipientVos() {
        return userRecipientVos;
    }

    public void setUserRecipientVos(List<MsgRoot> userRecipientVos) {
        this.userRecipientVos = userRecipientVos;
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public boolean isNextExist() {
        return nextExist;
    }

    public void setNextExist(boolean nextExist) {
        this.nextExist = nextExist;
    }
}
