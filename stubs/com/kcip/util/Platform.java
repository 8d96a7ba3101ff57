package com.kcip.util;

public class Platform {
}
