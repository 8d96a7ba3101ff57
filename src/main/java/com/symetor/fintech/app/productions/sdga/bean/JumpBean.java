package com.symetor.fintech.app.productions.sdga.bean;

/**
 * EventBus event asking the main screen to jump: 1 the youth tab's challenge page, 2 the youth tab's summit
 * page, 3 the summit page's news part.
 */
public class JumpBean {
    /**
     * Values other than 1 to 3 are accepted; nothing here checks the range.
     */
    private int jump;

    public JumpBean(int jump) {
        this.jump = jump;
    }

    public int getJump() {
        return jump;
    }

    public void setJump(int jump) {
        this.jump = jump;
    }
}
