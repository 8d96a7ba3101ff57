/*
 * Implements MobileCardDetail as a value holder for card number, status, single and daily limits,
 * today's paid amount and remaining balance. Values come from the six-argument constructor or from
 * direct writes to the public fields. The no-argument constructor leaves them all null, and each
 * getter returns its field unchanged.
 */
package com.symetor.hce.PBOCHCE.bean;

import com.symetor.hce.card.MobileCardDetail;

public class MobileCardDetailImpl implements MobileCardDetail {

    private static final long serialVersionUID = 5128329606280819350L;

    public MobileCardDetailImpl() {
    }

    /**
     * All six parameters are strings in the order number, status, single limit, daily limit,
     * today's pay, remaining, so swapping two of them still compiles.
     */
    public MobileCardDetailImpl(String cardNo, String cardStatus,
                                String cardSingleLimit, String cardTodayLimit, String cardTodayPay,
                                String cardRemainMain) {
        super();
        this.cardNo = cardNo;
        this.cardStatus = cardStatus;
        this.cardSingleLimit = cardSingleLimit;
        this.cardTodayLimit = cardTodayLimit;
        this.cardTodayPay = cardTodayPay;
        this.cardRemainMain = cardRemainMain;
    }

    public String cardNo;
    public String cardStatus;
    public String cardSingleLimit;
    public String cardTodayLimit;
    public String cardTodayPay;
    public String cardRemainMain;

    @Override
    public String getCardNo() {
        return cardNo;
    }

    @Override
    public String getCardStatus() {
        return cardStatus;
    }

    @Override
    public String getCardSingleLimit() {
        return cardSingleLimit;
    }

    @Override
    public String getCardTodayLimit() {
        return cardTodayLimit;
    }

    @Override
    public String getCardRemainMain() {
        return cardRemainMain;
    }

    @Override
    public String getCardTodayPay() {
        return cardTodayPay;
    }

}
