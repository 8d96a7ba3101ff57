package com.symetor.fintech.app.commons.ga.http.bean.response;

public class KnowledgeHeadModel {
}
