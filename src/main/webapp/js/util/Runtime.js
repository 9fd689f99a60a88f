/*
 * Class helpers of the program's scripts.
 *
 * Runtime.subclass(Sub, Super) makes Sub a subclass of Super: Sub's objects have Super's methods
 * unless Sub's prototype gives its own, and Sub.uber is Super's prototype, so that a constructor
 * or method can call Super's (Sub.uber.constructor.call(this, ...)).
 */
var Runtime = {};

Runtime.subclass = function (Sub, Super)
{
    function Link()
    {
    }
    Link.prototype = Super.prototype;
    Sub.prototype = new Link();
    Sub.prototype.constructor = Sub;
    Sub.uber = Super.prototype;
};
