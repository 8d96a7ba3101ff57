package com.symetor.fintech.app.commons.ga.http.bean.response;

/**
 * Head of the knowledge-base replies.
 */
public class KnowledgeHeadModel {
}
