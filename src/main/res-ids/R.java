package com.talvevo.carsaleassistant;

public final class R {
}
