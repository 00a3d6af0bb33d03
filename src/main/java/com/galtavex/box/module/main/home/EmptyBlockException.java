package com.galtavex.box.module.main.home;

/**
 * 没有数据时抛出的异常
 */

public class EmptyBlockException extends Exception {
}
