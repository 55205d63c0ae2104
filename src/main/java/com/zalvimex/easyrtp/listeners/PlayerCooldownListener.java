package com.zalvimex.easyrtp.listeners;

/**
 * Holds no fields or handlers and is not registered in onEnable.
 */
public class PlayerCooldownListener {
    // this class is empty
}
