package com.symetor.pboc;

public class IssueCardBankVerify {
}
