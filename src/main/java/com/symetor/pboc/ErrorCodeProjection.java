package com.symetor.pboc;

public class ErrorCodeProjection {
}
